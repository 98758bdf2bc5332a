/*
 * Handles the job command for players: no arguments prints a help list, one argument shows or
 * quits the current job, prints plugin details, or explains how to join, and two arguments join
 * one of three named jobs. Job state is read and written only through JobManger, and the value
 * "Arbeitslos" marks a player without a job.
 */
package me.w6.Jobs.Commands;

import me.w6.Jobs.Main;
import me.w6.Jobs.Utils.JobManger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JobCommand implements CommandExecutor {
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Job data is keyed by player UUID, so console and other non-player senders are turned
		// away.
		if (sender instanceof Player) {
			Player p = (Player) sender;
			// Commands
			if (args.length == 0) {
				p.sendMessage("§8§m---------------§8\u01c0 §9Jobs §8\u01c0§8§m---------------");
				p.sendMessage(Main.getPrefix() + "§c/job §8- §7Dieses Menü.");
				p.sendMessage(Main.getPrefix() + "§c/job join <Job> §8- §7Trete einen §eJob §7bei.");
				p.sendMessage(Main.getPrefix() + "§c/job info §8- §7Sehe deinen aktuellen §eJob §7nach.");
				p.sendMessage(Main.getPrefix() + "§c/job leave §8- §7Kündige deinen jetzigen §eJob§7.");
				p.sendMessage(Main.getPrefix() + "§c/job version §8- §7Erhalte §eInfos §7über das §eJob-Plugin§8.");
				p.sendMessage("§8§m---------------§8\u01c0 §9Jobs §8\u01c0§8§m---------------");
			}

			// The argument-count branches are exclusive because args.length has one value; three
			// or more arguments match none and send nothing.
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("info")) {
					// getJob falls back to "Arbeitslos" when no entry is stored, so unregistered
					// players read as unemployed instead of failing.
					if (!JobManger.getJob(p).equalsIgnoreCase("Arbeitslos")) {
						p.sendMessage(Main.getPrefix() + "§7Du bist derzeit im Job §e" + JobManger.getJob(p) + " §7tätig!");
					} else {
						p.sendMessage(
								Main.getPrefix() + "§7Du bist derzeit §eArbeitslos§7! "
										+ "§7Das §eArbeitsamt §7schlägt vor das du §e/job "
										+ "§7eingibst, um einen §eJob §7zu finden.");
					}
				}
				if (args[0].equalsIgnoreCase("leave")) {
					if (!JobManger.getJob(p).equalsIgnoreCase("Arbeitslos")) {
						p.sendMessage(Main.getPrefix() + "§7Du hast deinen aktuellen §eJob §7gekündigt.");
						// The message is sent before the save, so a failed save adds a second,
						// error message from JobManger.
						JobManger.leaveJob(p);
					} else {
						p.sendMessage(Main.getPrefix() + "§7Du bist derzeit in keinen §eJob §7tätig!");
					}
				}
				if(args[0].equalsIgnoreCase("version")) {
					p.sendMessage("§8§m---------------§8\u01c0 §9Jobs §8\u01c0§8§m---------------");
					p.sendMessage(Main.getPrefix() + "§aVersion: §e1.0");
					p.sendMessage(Main.getPrefix() + "§aAuthor: §ejobdev");
					p.sendMessage(Main.getPrefix() + "§bEntwickelt am: §e31.08.2017 um 0 Uhr.");
					p.sendMessage(Main.getPrefix() + "§eIch bitte das ihr nicht sagt das, dass Plugin von euch ist. Da es viel Arbeit war.");
					p.sendMessage(Main.getPrefix() + "§eIch freue mich wenn ihr mir ein Feedback gibt.");
					p.sendMessage("§8§m---------------§8\u01c0 §9Jobs §8\u01c0§8§m---------------");
				}
				// A bare join only prints usage; the job itself is chosen with the two-argument
				// form.
				if (args[0].equalsIgnoreCase("join")) {
					if (JobManger.getJob(p).equalsIgnoreCase("Arbeitslos")) {
						p.sendMessage(Main.getPrefix() + "§7Benutze §c/job join <Farmer|Erdabbauer|Holzfäller>");
					} else {
						p.sendMessage(Main.getPrefix() + "§7Bitte kündige deinen aktuellen §eJob§8!");
					}
				}
			}

			if (args.length == 2) {
				if (args[0].equalsIgnoreCase("join")) {
					// Matching ignores case, but the stored value is the fixed spelling passed to
					// joinJob, e.g. "holzfäller" stores "Holzfäller"; a name matching none of the
					// three does nothing.
					if (args[1].equalsIgnoreCase("Holzfäller")) {
						p.sendMessage(Main.getPrefix() + "§7Du bist dem Job §9Holzfäller §7beigetreten!");
						JobManger.joinJob(p, "Holzfäller");
					}
					if (args[1].equalsIgnoreCase("Erdabbauer")) {
						p.sendMessage(Main.getPrefix() + "§7Du bist dem Job §9Erdabbauer §7beigetreten!");
						JobManger.joinJob(p, "Erdabbauer");
					}
					if (args[1].equalsIgnoreCase("Farmer")) {
						p.sendMessage(Main.getPrefix() + "§7Du bist dem Job §9Farmer §7beigetreten!");
						JobManger.joinJob(p, "Farmer");
					}
				}
			}

		} else {
			sender.sendMessage(Main.getPrefix() + "§cDu musst ein Spieler sein!");
		}

		// Returning true tells Bukkit the command was handled, so it sends no usage text.
		return true;
	}

}
