package com.galmerix.dg.config;

import java.util.Objects;

/**
 * Ties the settings received from a server to the network manager they came from. apply rejects
 * settings from any manager but the current one, and each connect or matching disconnect clears
 * them.
 */
public final class ClientConfigState{
	private Object connection;
	private FlashSettings settings;

	public synchronized void connected(Object manager){
		connection = Objects.requireNonNull(manager);
		settings = null;
	}

	public synchronized boolean apply(Object manager, FlashSettings next){
		if (manager == null || connection != manager) return false;
		settings = Objects.requireNonNull(next);
		return true;
	}

	public synchronized void disconnected(Object manager){
		if (connection != manager) return;
		connection = null;
		settings = null;
	}

	public synchronized FlashSettings current(){
		return settings;
	}
}
