// Stand-in for Meta Audience Network (com.facebook.ads), whose ad server is out of reach: an ad.
package com.facebook.ads;

public interface Ad {
}
