/*
 * An outgoing event message whose JSON holds only __msg_type set to __event.
 */
package com.quavitia.frame.dept.webkit.jsmsg;

public class Event extends JSMessage {

    public Event() {
        super(JSMessage.MSG_TYPE_EVENT);
    }
}
