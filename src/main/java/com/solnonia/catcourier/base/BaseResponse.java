/*
 * Fields shared by server responses: a numeric status code and its message.
 */
package com.solnonia.catcourier.base;

public class BaseResponse {

    public int code ;
    public String message;
}
