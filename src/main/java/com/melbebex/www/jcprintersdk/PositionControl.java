/*
 * Declares positioning operations: moving home, moving to an x, y position, and calibrating.
 * Calibration may throw BarFunctionNoSupportException.
 */
package com.melbebex.www.jcprintersdk;

import com.snbc.sdk.exception.BarFunctionNoSupportException;

import java.io.IOException;

public interface PositionControl {

    void home() throws IOException;

    void moveTo(int x, int y) throws IOException;

    void calibrate() throws BarFunctionNoSupportException, IOException;
}
