package com.dorrifen.sdk.modules.modulesmodels.comrequestbodies;

/**
 * A request's body, sent as JSON.
 */
public abstract class RequestBody {
}
