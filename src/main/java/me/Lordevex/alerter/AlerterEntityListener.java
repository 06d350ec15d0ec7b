/*
 * Keeps a static plugin reference but handles no entity events, and caricaa does not register it.
 */
package me.Lordevex.alerter;

import org.bukkit.event.entity.EntityListener;

/**
 * Alerter entity listener
 */
public class AlerterEntityListener extends EntityListener {
	
	public static Alerter plugin;
	
	
	public AlerterEntityListener(final Alerter instance) {
		plugin = instance;
	}


}
