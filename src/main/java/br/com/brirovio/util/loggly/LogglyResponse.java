/*
 * Wraps the text a logging service replies with, where only the exact text "ok" means success. A
 * shared OK instance is built once by the static block.
 */
package br.com.brirovio.util.loggly;

import java.io.Serializable;

class LogglyResponse implements Serializable {
    public static final String SUCCESS_VALUE = "ok";
    public static final LogglyResponse OK;

    private String response;

    public LogglyResponse() {

    }

    LogglyResponse(String response) {
        this.response = response;
    }

    public String getText() {
        return this.response;
    }

    public boolean isOk() {
        // Because the constant is the receiver of equals, a null response gives false instead of
        // throwing.
        return SUCCESS_VALUE.equals(this.response);
    }

    static {
        OK = new LogglyResponse(SUCCESS_VALUE);
    }
}
