package me.evvedex.paypulse;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

/** Runs target/classes on the stand-in server as its console does, in target/. */
public class PayPulseTest {
	private final Path data = Paths.get("plugins", "PayPulse");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private Server server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(data.resolve("config.yml"));
		Files.deleteIfExists(data.resolve("PulseSignMap.yml"));
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	/** Alice sells pulses of the lever at 0 0 -2 for 10 at the sign at 0 0 0, and bob has 15. */
	private void run(String... lines) throws Exception {
		// Constructing the server enables the plug-in, so config.yml must already be written for
		// its settings to count from the start.
		server = new Server(new File("classes"));
		more("join alice paypulse.user", "join bob", "money bob 15", "block 0 0 -2 LEVER", "sign alice 0 0 0 north [pulse] 10");
		more(lines);
	}

	private void more(String... lines) {
		for (String line : lines) {
			server.run(line);
		}
	}

	private void assertSeen(String... parts) {
		int at = 0;
		for (String part : parts) {
			// indexOf gives -1 for a part missing after the last match, so at falls below the
			// part's length: for AIR, -1 + 3 = 2 fails the check; a match moves at past the part,
			// which forces the parts to appear in order.
			at = out.toString().indexOf(part, at) + part.length();
			assertTrue(part + "\n" + out, at >= part.length());
		}
	}

	private String read(String name) throws IOException {
		return new String(Files.readAllBytes(data.resolve(name)));
	}

	private void config(String text) throws Exception {
		Files.createDirectories(data);
		Files.write(data.resolve("config.yml"), text.getBytes());
	}

	@Test
	public void enableWritesDefaultSettings() throws Exception {
		run();
		assertEquals("pulselength: 3\nlimit: 0\nUsinglwc: false\n", read("config.yml"));
	}

	@Test
	public void createPulseSign() throws Exception {
		config("limit: 20\n");
		run("look 0 0 0", "sign alice 1 0 0 north [pulse] x", "look 1 0 0", "sign alice 2 0 0 north [pulse] 20",
				"sign alice 3 0 0 north [pulse] -1", "sign bob 4 0 0 north [pulse] 5", "look 4 0 0");
		// The cost x and the costs 20 (equal to the limit) and -1 are refused, and the x sign
		// leaves air at 1 0 0; bob lacks paypulse.user, so his sign keeps its raw lines.
		assertSeen("[to alice] PayPulse placed", "lines=[PayPulse]|Cost: 10|R-Click|", "Incorrect Sign format",
				"Cost Limit : 20.0", "AIR", "Incorrect Sign format", "Incorrect Sign format", "lines=[pulse]|5||");
		assertFalse(out.toString().contains("[to bob]"));
		// [^']* admits no second quoted key, so only the sign at 0 0 0 is stored.
		assertTrue(read("PulseSignMap.yml").matches("SignLocations:\n  '0':\n    x: 0.0\n[^']*owner: alice\n"));
	}

	@Test
	public void usePulseSign() throws Exception {
		// The default pulselength 3 gives 60 ticks, so the lever is still on at tick 59 and off at
		// 60; bob's last 5 can't buy a pulse, and with no lever his refilled 15 isn't charged.
		run("click bob 0 0 0", "look 0 0 -2", "look 0 0 0", "tick 59", "look 0 0 -2", "tick 1", "look 0 0 -2", "look 0 0 0",
				"click bob 0 0 0", "block 0 0 -2 AIR", "money bob 10", "click bob 0 0 0", "money bob", "money alice");
		assertSeen("[to bob] [PayPulse]You have spent 10.0", "[to alice] [PayPulse]You have earnt 10.0", "powered=true",
				"R-Click|Pulsing", "powered=true", "powered=false", "R-Click|\n", "cant afford", "No lever!", "bob has 15.0",
				"alice has 10.0");
	}

	@Test
	public void breakPulseSign() throws Exception {
		run("join admin paypulse.admin", "sign alice 1 0 0 north [pulse] 1", "break bob 0 0 0", "look 0 0 0",
				"break alice 0 0 0", "look 0 0 0", "break admin 1 0 0");
		assertSeen("[PayPulse]", "[to alice] PayPulse removed", "AIR", "[to admin] PayPulse removed");
	}

	@Test
	public void lwcProtectionIsHonoured() throws Exception {
		config("Usinglwc: true\n");
		run("lock carol 0 0 0", "click bob 0 0 0", "look 0 0 -2", "money bob", "break bob 0 0 0", "look 0 0 0");
		assertSeen("powered=false", "bob has 15.0", "[to bob] PayPulse removed", "AIR");
	}

	@Test
	public void removedSignStaysRemovedAfterRestart() throws Exception {
		run("break alice 0 0 0", "reload", "sign alice 0 0 0 north hello", "break bob 0 0 0", "look 0 0 0");
		assertSeen("PayPulse removed", "AIR");
		assertEquals("{}\n", read("PulseSignMap.yml"));
	}

	@Test
	public void reloadCommandAppliesEditedSettings() throws Exception {
		run("join admin paypulse.admin paypulse.user");
		// Written after enable, so only a reload applies it; the pulse then lasts 20 ticks.
		config("pulselength: 1\nlimit: 5\n");
		more("cmd bob paypulse reload", "cmd admin paypulse reload", "sign admin 1 0 0 north [pulse] 5",
				"click bob 0 0 0", "look 0 0 -2", "tick 20", "look 0 0 -2");
		assertSeen("[to bob] /paypulse reload", "Cost Limit : 5.0", "powered=true", "powered=false");
		assertFalse(out.toString().contains("[to admin] /paypulse"));
	}
}
