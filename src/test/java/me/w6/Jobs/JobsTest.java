/*
 * Runs the jobs plug-in end to end inside StandInServer and checks both its printed replies and
 * what it saved as YAML. Before each test, start() points the static file and cfg fields of
 * JobManger and MoneyManager at an empty temporary folder, loads the plug-in and joins Steve.
 * Every test therefore begins with a player holding 10 Euro and the job "Arbeitslos". Tests feed
 * lines through type(), and stored() rereads the saved file from disk.
 */
package me.w6.Jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import me.w6.Jobs.Utils.JobManger;
import me.w6.Jobs.Utils.MoneyManager;

import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Loads the plug-in from plugin.yml into the stand-in server and types console lines, as a user would. */
public class JobsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Receives everything the server prints; the UTF-8 stream and the UTF-8 decoding in type()
	 * must match so names such as "Holzfäller" compare equal.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	/**
	 * JUnit 4 builds a new instance for every test method, so each test gets its own server and
	 * buffer.
	 */
	private final StandInServer server;
	/** Where the plug-in keeps its files, before start() points them at a temporary folder. */
	private static final File[] kept = { JobManger.file, MoneyManager.file };

	public JobsTest() throws Exception {
		server = new StandInServer(new PrintStream(output, true, "UTF-8"));
	}

	@Before
	public void start() throws Exception {
		// Reloading cfg from the new path matters: the file does not exist yet, so the config
		// starts empty and nothing leaks in from earlier tests or real data.
		JobManger.file = new File(folder.getRoot(), "Jobs/jobs.yml");
		JobManger.cfg = YamlConfiguration.loadConfiguration(JobManger.file);
		MoneyManager.file = new File(folder.getRoot(), "Money/money.yml");
		MoneyManager.cfg = YamlConfiguration.loadConfiguration(MoneyManager.file);
		// Needs the compiled main classes and plugin.yml under target/classes.
		server.load(new File("target/classes"));
		type("join Steve");
	}

	/** The lines the server printed for these input lines. */
	private List<String> type(String... lines) throws Exception {
		// Clearing first makes the result hold only the lines of this call, not those from start()
		// or earlier calls.
		output.reset();
		for (String line : lines) {
			server.type(line);
		}
		String printed = output.toString("UTF-8");
		// Splitting "" would give one empty element, so no output is returned as an empty list
		// instead.
		return printed.isEmpty() ? Arrays.<String>asList() : Arrays.asList(printed.split("\n"));
	}

	private String stored(File file, String suffix) {
		// Reads the file again rather than the in-memory cfg, so only saved values count; the key
		// is Steve's UUID followed by the suffix, e.g. "<uuid>-Money", and an absent key gives
		// null.
		return YamlConfiguration.loadConfiguration(file).getString(server.player("Steve").getUniqueId() + suffix, null);
	}

	/** The amount a pay message names. */
	private String paid(String message) {
		// A line containing "§e12 Euro" gives "12"; a line without that pattern comes back
		// unchanged, and the later parseInt then throws.
		return message.replaceAll(".*§e(\\d+) Euro.*", "$1");
	}

	@Test
	public void helpHasSevenLines() throws Exception {
		List<String> lines = type("Steve /job");
		assertEquals(7, lines.size());
		assertTrue(lines.get(2).contains("/job join <Job>"));
	}

	@Test
	public void infoTellsTheJob() throws Exception {
		assertTrue(type("Steve /job info").get(0).contains("derzeit §eArbeitslos"));
		assertTrue(type("Steve /job join Farmer", "Steve /job info").get(1).contains("im Job §eFarmer §7tätig"));
	}

	@Test
	public void joinStoresTheExactSpelling() throws Exception {
		for (String job : new String[] { "Farmer", "Erdabbauer", "Holzfäller" }) {
			// Typing the name in capitals checks that joining matches it regardless of case while
			// echoing and storing the listed spelling.
			assertEquals(Arrays.asList("[Steve] " + Main.getPrefix() + "§7Du bist dem Job §9" + job + " §7beigetreten!"),
					type("Steve /job join " + job.toUpperCase()));
			assertEquals(job, stored(JobManger.file, "-Job"));
		}
		// An unknown job prints nothing at all, and the stored job stays the last one from the
		// loop.
		assertEquals(0, type("Steve /job join Bäcker").size());
		assertEquals("Holzfäller", stored(JobManger.file, "-Job"));
	}

	@Test
	public void joinWithoutNameShowsUsageOrAsksToQuit() throws Exception {
		assertTrue(type("Steve /job join").get(0).contains("Benutze §c/job join <Farmer|Erdabbauer|Holzfäller>"));
		// Index 1 because the join confirmation from the first line sits at index 0.
		assertTrue(type("Steve /job join Farmer", "Steve /job join").get(1).contains("Bitte kündige"));
	}

	@Test
	public void leaveQuitsTheJob() throws Exception {
		assertTrue(type("Steve /job leave").get(0).contains("in keinen §eJob"));
		assertTrue(type("Steve /job join Farmer", "Steve /job leave").get(1).contains("gekündigt"));
		assertEquals("Arbeitslos", stored(JobManger.file, "-Job"));
	}

	@Test
	public void versionTellsVersionAndAuthor() throws Exception {
		List<String> lines = type("Steve /job version");
		assertEquals(7, lines.size());
		assertTrue(lines.get(1).endsWith("Version: §e1.0"));
		assertTrue(lines.get(2).endsWith("Author: §ejobdev"));
	}

	@Test
	public void consoleIsNoPlayer() throws Exception {
		String error = "[console] " + Main.getPrefix() + "§cDu musst ein Spieler sein!";
		assertEquals(Arrays.asList(error, error), type("/job info", "/money"));
	}

	@Test
	public void firstJoinRegistersAndLaterJoinOfEmployedSaysNothing() throws Exception {
		assertEquals("10", stored(MoneyManager.file, "-Money"));
		assertEquals("Arbeitslos", stored(JobManger.file, "-Job"));
		assertTrue(type("join Alex").get(0).contains("Du bist §eArbeitslos"));
		// Two lines give one output line, the join confirmation, so the second join of an employed
		// player adds nothing.
		assertEquals(1, type("Steve /job join Farmer", "join Steve").size());
	}

	@Test
	public void breakingPaysOnlyTheJobsBlocks() throws Exception {
		// Each row holds the job, the amounts it may pay as a space-separated list, then the
		// blocks it pays for.
		String[][] jobs = { { "Holzfäller", "5 10 15", "LOG", "LOG_2" }, { "Erdabbauer", "1 3 5", "DIRT", "MYCEL", "GRASS" },
				{ "Farmer", "10 12 20", "CROPS", "CARROT", "POTATO", "SUGAR_CANE_BLOCK" } };
		for (String[] job : jobs) {
			type("Steve /job join " + job[0]);
			for (String block : Arrays.copyOfRange(job, 2, job.length)) {
				int before = Integer.parseInt(stored(MoneyManager.file, "-Money"));
				String paid = paid(type("Steve break " + block).get(0));
				// Padding with spaces stops partial matches: a paid "1" checked against " 10 12 20
				// " looks for " 1 " and fails.
				assertTrue(block, (" " + job[1] + " ").contains(" " + paid + " "));
				assertEquals(before + Integer.parseInt(paid), Integer.parseInt(stored(MoneyManager.file, "-Money")));
			}
		}
		// After the loop Steve is a Farmer, so breaking LOG pays and prints nothing.
		assertEquals(0, type("Steve break LOG").size());
	}

	@Test
	public void failedSaveIsToldAndKeptInMemory() throws Exception {
		// The parent of jobs.yml is an existing plain file, so the save cannot create its folder
		// and fails.
		JobManger.file = new File(folder.newFile("notAFolder"), "jobs.yml");
		List<String> lines = type("Steve /job join Farmer", "Steve /job info");
		// Output order is join confirmation, then the error, then the info reply, which still
		// shows the job held in memory.
		assertTrue(lines.get(1).endsWith("§cEin Fehler ist aufgetreten!"));
		assertTrue(lines.get(2).contains("im Job §eFarmer"));
	}

	@Test
	public void filesStayInTheServerFolder() {
		for (File file : kept) {
			// Relative paths resolve against the working folder the server runs in.
			assertFalse(file.getPath(), file.isAbsolute());
		}
	}

	@Test
	public void moneyShowsTheBalance() throws Exception {
		assertTrue(type("Steve /money").get(0).contains("§e10 Euro"));
		String paid = paid(type("Steve /job join Farmer", "Steve break CROPS").get(1));
		// Index 1 skips the join confirmation; the expected balance is the starting 10 plus the
		// amount paid for CROPS.
		assertTrue(type("Steve /money").get(0).contains("§e" + (10 + Integer.parseInt(paid)) + " Euro"));
	}

	@Test
	public void removeMoneyTakesTheAmountOff() throws Exception {
		MoneyManager.removeMoney(server.player("Steve"), 3);
		// 10 minus 3 leaves 7, read back as a string.
		assertEquals("7", stored(MoneyManager.file, "-Money"));
	}
}
