package com.beldevia.bbcjapanese;

/**
 * The row a list shows while it loads.
 */
public class Loaditem {
}
