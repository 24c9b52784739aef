package com.jalsafen.pay.service;

/**
 * Declares no methods; implementing it adds only the Call type.
 */
public interface Call {
}
