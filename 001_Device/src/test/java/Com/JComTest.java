/*
 * Drives JCom against a real pseudo-terminal pair: socat links two paths, JCom opens one of them,
 * and the test reads and writes the other as plain files. Bytes written on the far side must
 * arrive through Receive, and bytes given to Send must appear there. Close followed by the
 * no-argument Open must reach the same port. Stop destroys socat after each test so its links
 * vanish.
 */
package Com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The serial library through JCom, against a pseudo-terminal pair that socat makes.
 */
public class JComTest
{
    /**
     * Only the test that needs it starts it, and Stop checks for null because the GetPorts test
     * never sets it.
     */
    private Process socat;

    @AfterEach
    void Stop()
    {
        if(socat != null)
        {
            socat.destroy();
        }
    }

    /**
     * Receive returns only what has arrived so far, so this polls up to 200 times at 10 ms
     * intervals, about two seconds in all. It stops once length characters have gathered and
     * returns whatever came, even if that is shorter.
     */
    private String Receive(JCom com, int length) throws InterruptedException
    {
        String received = "";
        for(int tries = 0; received.length() < length && tries < 200; tries++)
        {
            received += com.Receive();
            Thread.sleep(10);
        }
        return received;
    }

    @Test
    void SendsAndReceivesThroughAPseudoTerminal() throws Exception
    {
        Path folder = Files.createTempDirectory("tty");
        String ours = folder.resolve("ours").toString();
        String theirs = folder.resolve("theirs").toString();
        socat = new ProcessBuilder("socat", "PTY,raw,echo=0,link=" + ours, "PTY,raw,echo=0,link=" + theirs).start();
        // socat creates its links after start returns, so this waits up to 100 × 50 ms for both
        // paths before opening one.
        for(int tries = 0; !(new File(ours).exists() && new File(theirs).exists()) && tries < 100; tries++)
        {
            Thread.sleep(50);
        }

        JCom com = new JCom();
        assertTrue(com.Open(ours, 9600));
        // The test expects Read to give -1 with nothing pending, and again after Close at the end.
        assertEquals(-1, com.Read());

        // The far end is opened for writing and reading at once, so the bytes JCom sends can be
        // read back with readFully, which blocks until all six have arrived.
        try(FileOutputStream out = new FileOutputStream(theirs); FileInputStream in = new FileInputStream(theirs))
        {
            out.write("[IEMO1234]".getBytes());
            out.flush();
            assertEquals("[IEMO1234]", Receive(com, 10));

            assertEquals(JResult.OK, com.Send("[IESM]".getBytes()));
            byte[] sent = new byte[6];
            new DataInputStream(in).readFully(sent);
            assertArrayEquals("[IESM]".getBytes(), sent);

            // the no-argument Open reopens the same port
            com.Close();
            assertTrue(com.Open());
            out.write(0x7F);
            out.flush();
            assertEquals("\u007F", Receive(com, 1));
        }
        com.Close();
        assertEquals(-1, com.Read());
        // Open must return false for a path that has no device behind it.
        assertFalse(com.Open(folder.resolve("none").toString(), 9600));
    }

    @Test
    void GetPortsListsTheSerialPortsSetting()
    {
        // GetPorts must equal SERIAL_PORTS split on colons, in the same order; an unset variable
        // makes split fail with a NullPointerException.
        assertArrayEquals(System.getenv("SERIAL_PORTS").split(":"), new JCom().GetPorts());
    }
}
