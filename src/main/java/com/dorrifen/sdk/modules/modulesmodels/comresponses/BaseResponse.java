package com.dorrifen.sdk.modules.modulesmodels.comresponses;

import java.util.Date;

/**
 * The server's answer: its data, and the server's time when it answered.
 */
public class BaseResponse<T> {

    protected T data;
    protected Date serverDate;
}
