/*
 * Stand-in for Audience Network's ad type: a plain stand-in that lets the project's ad code run.
 */
package com.facebook.ads;

public interface Ad {
}
