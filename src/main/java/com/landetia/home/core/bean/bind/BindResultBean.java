package com.landetia.home.core.bean.bind;

/**
 * Result of receiving (binding) a lock. Callers only need the success of the call, not its fields.
 */
public class BindResultBean {
}
