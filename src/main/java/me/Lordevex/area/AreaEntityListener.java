package me.Lordevex.area;


import me.Lordevex.alerter.Alerter;
import me.Lordevex.alerter.Globali;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityListener;

public class AreaEntityListener extends EntityListener {

	public static Alerter plugin;
	public AreaEntityListener(Alerter instance) {
		plugin = instance;
	}

	public void onEntityDamage(EntityDamageEvent event){
			if (Area.attiva_zone&& Globali.activate_alerter==true){
			// The name is parsed from toString(), e.g. "CraftPlayer{name=abc}" becomes "abc".
			// Every "}" is removed, and this breaks if that format changes.
			if (event.getEntity().toString().contains("CraftPlayer{name=")){
				
				String playername=event.getEntity().toString();
				playername=playername.replace("CraftPlayer{name=", "");
				playername=playername.replace("}", "");
				Player player=event.getEntity().getServer().getPlayer(playername);
				
				if (Area.playerInsideRegion.containsKey(player)&&Area.playerInsideRegion.get(player)==true){
					//controlla che sia dentro una zona senza pvp
					int n_zona=Area.trova_area_database(Area.playerInsideRegionName.get(player));
				
					// Any damage to a player inside an area with pvp 0 is cancelled, whatever its
					// source.
					if (n_zona!=-1&&Area.database.pvp[n_zona]==0){
						event.setCancelled(true);
						//cancella il danno del pvp
					}
					else if (n_zona!=-1&&Area.database.healthregen[n_zona]==1){
						
						// Each damage event schedules a task on the server's thread. After 1 s the
						// player is marked in player_health and regeneration starts.
						long tempo=20;// un secondo, in tick
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						      public void run() {
								Area.player_health.put(player, (byte)1);
								Area_function.vita_aumenta(player);}},
						 tempo);
						}
					}
				}
			}
		}

	
	
	
	public void onEntityExplode(EntityExplodeEvent event){
		if (Area.attiva_zone&& Globali.activate_alerter==true){
				
				Location loc=event.getEntity().getLocation();
				
				Entity entity = event.getEntity();
				Database_zone1 zona=controlla_cordinate_monster(loc);
				
				//entity instanceof LivingEntity ci permette di distinguere l'esplosione causata da un mob (es. creeper)
				if (entity instanceof LivingEntity&& zona.id!=-1&&zona.protect==1){
					     event.setCancelled(true);
					     entity.remove();
						}
			
			}
	}
	
	public void onCreatureSpawn(CreatureSpawnEvent event){
		if (Area.attiva_zone&& Globali.activate_alerter==true){
			Location loc=event.getEntity().getLocation();
			Database_zone1 zona=Area.controlla_cordinate(loc);
			// Spawns are cancelled only where prohibitedmobs is 0.
			if (zona.id!=-1&&zona.prohibitedmobs==0)
				event.setCancelled(true);
			}
	}
	
	

	//metodo che controlla se la posizione e' dentro una zona, con una tolleranza di 6 blocchi
	static Database_zone1 controlla_cordinate_monster(Location l){
		// Each area box is widened by 6 on every side, whichever corner is larger. E.g. x1=10,
		// x2=0 becomes 16 to -6. The first match in index order wins.
		Database_zone1 zona = new Database_zone1();
		float tolleranza=6;
		
		
		double x1;
		double x2;
		double y1;
		double y2;
		double z1;
		double z2;
				
		
		for (int x=0;x<Area.pos_database;x++){
				x1=0;
				x2=0;
				y1=0;
				y2=0;
				z1=0;
				z2=0;
				
				if (Area.database.x1[x]>=Area.database.x2[x]){
					x1=Area.database.x1[x]+tolleranza;
					x2=Area.database.x2[x]-tolleranza;
				}
				else {
					x1=Area.database.x1[x]-tolleranza;
					x2=Area.database.x2[x]+tolleranza;
				}
				
				if (Area.database.y1[x]>=Area.database.y2[x]){
					y1=Area.database.y1[x]+tolleranza;
					y2=Area.database.y2[x]-tolleranza;
				}
				else {
					y1=Area.database.y1[x]-tolleranza;
					y2=Area.database.y2[x]+tolleranza;
				}
				
				if (Area.database.z1[x]>=Area.database.z2[x]){
					z1=Area.database.z1[x]+tolleranza;
					z2=Area.database.z2[x]-tolleranza;
				}
				else {
					z1=Area.database.z1[x]-tolleranza;
					z2=Area.database.z2[x]+tolleranza;
				}
				
				
				if ((((x1>=l.getX() && x2<=l.getX())||(x1<=l.getX() && x2>=l.getX()))&&
						((y1>=l.getY() && y2<=l.getY())||(y1<=l.getY() && y2>=l.getY()))&&
							((z1>=l.getZ() && z2<=l.getZ())||(z1<=l.getZ() && z2>=l.getZ()))						
					)
					==true
					)
				{
				
				// Only id, AreaName, protect and n (the array index) are filled in; with no match
				// only id is set, to -1.
				zona.id=Area.database.id[x];
				zona.AreaName=Area.database.AreaName[x];
				zona.protect=Area.database.protect[x];
				zona.n=x;
				
				return zona;
				
				
				}

	}
		zona.id=-1;
	return zona;
	}  //chiude il contolla cordinate

	
}
