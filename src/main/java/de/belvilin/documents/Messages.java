/*
 * Keys for the five configurable chat texts that MessagesManager resolves.
 */
package de.belvilin.documents;

public enum Messages {

	Prefix,
	KickMessage,
	RankAddMessage,
	RankRemoveMessage,
	NoPermission;
	
}
