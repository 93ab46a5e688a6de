/*
 * Holds a single error message string that can be read but has no setter.
 */
package br.com.brirovio.model.entity.api;

public class Error {

  private String message;

  public String getMessage() {
    return message;
  }
}
