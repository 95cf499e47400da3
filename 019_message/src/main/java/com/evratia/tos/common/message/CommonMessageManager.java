/*
 * Declares create, read, update and delete operations for two record kinds, messages and titles,
 * each fetched by string id or listed in full.
 */
package com.evratia.tos.common.message;

import java.util.List;

public interface CommonMessageManager {
	
	Message getMessage(String id);
	
	void createMessage(Message message);
	
	public void updateMessage(Message message);
	
	void removeMessage(Message message);
	
	List<Message> getAllMessages();
	
	
	Title getTitle(String id);
	
	void createTitle(Title title);
	
	public void updateTitle(Title title);
	
	void removeTitle(Title title);
	
	List<Title> getAllTitles();
}
