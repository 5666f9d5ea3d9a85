/*
 * Stand-in for the banner ad SDK's ad sizes.
 */
package com.google.ads;

public enum AdSize {
	BANNER
}
