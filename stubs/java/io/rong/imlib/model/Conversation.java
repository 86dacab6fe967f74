/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation: a group conversation's target
 * id and title, as the stand-in conversation list shows it.
 */
package io.rong.imlib.model;

public class Conversation {
    private String targetId;
    private String conversationTitle;

    public Conversation(String targetId, String conversationTitle) {
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }
}
