/*
 * Unchecked exception that only passes an optional message to its RuntimeException parent.
 */
package com.ralrobex.benefit.network.gsonfactory;

public class MyException extends RuntimeException {

    public MyException() {
    }

    public MyException(String msg) {
        super(msg);
    }
}
