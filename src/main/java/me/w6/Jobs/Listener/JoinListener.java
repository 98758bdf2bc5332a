/*
 * On each join, gives first-time players a starting balance of 10 and an unemployed job entry,
 * then reminds any player whose job reads "Arbeitslos" about the job help command.
 */
package me.w6.Jobs.Listener;

import me.w6.Jobs.Main;
import me.w6.Jobs.Utils.JobManger;
import me.w6.Jobs.Utils.MoneyManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(!p.hasPlayedBefore())
		{
			MoneyManager.setMoney(p, 10);
			JobManger.registerPlayer(p);
			
		}
		if(JobManger.getJob(p).equalsIgnoreCase("Arbeitslos")) {
			p.sendMessage(Main.getPrefix() + "§7Du bist §eArbeitslos§7! §7Du kannst mit §e/job §7die §eJob-Hilfe §7aufrufen");
		}
	}

}
