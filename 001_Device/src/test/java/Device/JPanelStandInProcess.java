/*
 * Runs stubs/panel/start with bash for one link of SERIAL_PORTS and blocks until the script
 * reports ready on stderr and the link path exists. close kills the whole process tree and waits
 * for the link to disappear, so a later process can reuse the same path. Standard output is
 * discarded.
 */
package Device;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Runs stubs/panel/start, the panel stand-in behind socat, at one of the links of SERIAL_PORTS.
 */
public final class JPanelStandInProcess implements AutoCloseable
{
    public static final String PASSWORD = "12345678";

    private final Process process;

    public final String link;

    public JPanelStandInProcess(int port, String model, String password, int devices, int outputs) throws Exception
    {
        link = System.getenv("SERIAL_PORTS").split(":")[port];
        process = new ProcessBuilder("bash", "stubs/panel/start", model, password, link, String.valueOf(devices), String.valueOf(outputs))
                  .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        BufferedReader errors = new BufferedReader(new InputStreamReader(process.getErrorStream()));
        String line;
        // Reads stderr up to the first line that contains ready, or to its end if the script exits
        // first.
        while ((line = errors.readLine()) != null && !line.contains("ready"))
        {
        }
        for (int tries = 0; !new File(link).exists() && tries < 100; tries++)
        {
            Thread.sleep(50);
        }
    }

    @Override
    public void close() throws Exception
    {
        // Descendants are destroyed first so that children the script started, such as socat, do
        // not outlive it.
        process.descendants().forEach(ProcessHandle::destroy);
        process.destroy();
        process.waitFor();
        for (int tries = 0; new File(link).exists() && tries < 100; tries++)
        {
            Thread.sleep(50);
        }
    }
}
