/*
 * Callbacks that deliver a video's ticket status and price, its Video details, and a session id.
 */
package com.talretix.media.callback_listener;

import com.talretix.media.bean.Video;

public interface VideoPlayDetailsListener {
    void hasTicket(boolean hasTicket, double ticketPrice);

    void callBackEventDetails(Video video);

    void callBackSessionId(String sessionId);
}
