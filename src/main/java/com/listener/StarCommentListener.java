package com.listener;

/**
 * Outcome of the star rating dialog: success() when the user goes to rate, fail() on cancel.
 */
public interface StarCommentListener {
    void success();
    void fail();
}
