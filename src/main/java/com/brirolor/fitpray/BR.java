package com.brirolor.fitpray;

/**
 * A generated class to do fast binding
 */
public class BR {
  /**
   * Id 0 is the data binding catch-all, meaning all properties changed.
   */
  public static final int _all = 0;
}
