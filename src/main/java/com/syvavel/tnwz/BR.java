package com.syvavel.tnwz;

/** The data-binding variable ids; the binding classes use vm's. */
public class BR {
  public static final int _all = 0;

  public static final int vm = 2;
}
