package com.newland.pospp.openapi.model;

/**
 * Stand-in for the Newland POS open API's card type (the SDK is not served here): the kind of card a Transaction
 * carries, parceled by name. The callers name no card type, so none is listed.
 */
public enum CardType {
}
