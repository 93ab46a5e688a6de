/*
 * Lists one binding variable id, _all, with value zero.
 */
package br.com.brirovio;

public class BR {
  public static final int _all = 0;
}
