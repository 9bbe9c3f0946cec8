/*
 * States a request result can be in; the Response factories set only LOADING, SUCCESS and ERROR.
 */
package com.app.securevisitorsystem.server_connection;

public enum  Status {
    LOADING,
    SUCCESS,
    ERROR,
    COMPLETED
}
