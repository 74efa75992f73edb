package com.landetia.home.core.bean;

/**
 * One identity-card type of the account service's card type list. No caller reads its fields:
 * the send-key screen keeps its own fixed list of types.
 */
public class CardTypeBean {
}
