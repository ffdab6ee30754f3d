// Stand-in for Meta Audience Network (com.facebook.ads), which no registry here serves: an ad.
package com.facebook.ads;

public interface Ad {
}
