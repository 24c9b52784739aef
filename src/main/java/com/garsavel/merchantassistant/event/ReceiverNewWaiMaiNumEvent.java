/*
 * Empty class that holds no data, so only its type is meaningful.
 */
package com.garsavel.merchantassistant.event;

public class ReceiverNewWaiMaiNumEvent {
}
