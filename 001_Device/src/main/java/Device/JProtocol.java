/*
 * Frames commands on a JCom link as "[IE", command, password, parameters, two uppercase hex
 * checksum digits and "]", and parses answers of the same shape. The checksum is the byte sum,
 * modulo 256, of every character after "[". Send writes a frame, then polls Receive every 5 ms,
 * collecting text until a frame with the expected header and a valid checksum arrives, and returns
 * the text between header and checksum; Wait only listens. Every exchange locks on the com object,
 * so one thread's request and reply never interleave with another's. The short password is the
 * first four characters of the full one.
 */
package Device;

import Com.JCom;

import Main.JLoggable;

public class JProtocol
{
    /**
     * Five resends after the first send, so a command goes out at most six times.
     */
    private static final int NUM_RETRIES_SEND                = 5;
    private static final int RECEIVE_DELAY                   = 5; //5ms
    /**
     * Counts of 5 ms polls: 50 gives about 250 ms per attempt, 1500 about 7.5 s for LongDelaySend,
     * and RECEIVE_DELAY_COUNT_WAIT is 2500 / 5 = 500 polls.
     */
    private static final int RECEIVE_DELAY_COUNT_SEND        = 50;
    private static final int RECEIVE_LONG_DELAY_COUNT_SEND   = 1500;
    private static final int RECEIVE_DELAY_COUNT_WAIT        = (2500) / RECEIVE_DELAY; //2.5s
    private static final String START  = "[IE";
    private static final String STOP = "]";

    private final JCom    com;
    private String         password;
    private String         fullpassword;
    private final int         CHECKSUM_LENGTH = 2;

    public JProtocol(final JCom com, final String password)
    {
        this.com = com;
        this.fullpassword = password;
        // The password needs at least four characters or substring throws; e.g. "ABCD1234" keeps
        // "ABCD" for short commands and all of it as fullpassword.
        this.password = password.substring(0, 4);
    }

    public void SetPassword(final String password)
    {
        this.fullpassword = password;
        this.password = password.substring(0, 4);
    }

    private byte Checksum(final byte[] message)
    {
        // Summing into a byte wraps modulo 256: "IESMABCD" adds up to 0x238 and is kept as 0x38.
        byte checksum = 0x00;

        for (final byte c : message)
        {
            checksum += c;
        }

        return checksum;
    }

    public boolean Open()
    {
        return com.Open();
    }

    public void Close()
    {
        // Takes the same lock as every exchange, so the link is not closed in the middle of
        // another thread's send and reply.
        synchronized(this.com)
        {
            com.Close();
        }
    }

    public String LongDelaySend(final String command, final String parameters, final String response_command, final JLoggable loggable, final String response_index)
    {
        return LongDelaySend(command, password, parameters, response_command, loggable, response_index);
    }

    public String Send(final String command, final String parameters, final String response_command, final JLoggable loggable, final String response_index)
    {
        return Send(command, password, parameters, response_command, loggable, response_index);
    }

    public String SendWithFullPass(final String command, final String parameters, final String response_command, final JLoggable loggable, final String response_index)
    {
        return Send(command, fullpassword, parameters, response_command, loggable, response_index);
    }

    private String LongDelaySend(final String   command,
                                final String    password,
                                final String    parameters,
                                final String    response_command,
                                final JLoggable loggable,
                                final String    response_index)
    {
        return Send(command, password, parameters, response_command, loggable, response_index, RECEIVE_LONG_DELAY_COUNT_SEND);
    }
    public String Send(final String     command,
                        final String    password,
                        final String    parameters,
                        final String    response_command,
                        final JLoggable loggable,
                        final String    response_index)
    {
        return Send(command, password, parameters, response_command, loggable, response_index, RECEIVE_DELAY_COUNT_SEND);
    }

    /**
     * Sends and polls up to delay x 5 ms for a frame that starts with response_command plus the
     * lowercased index and has a valid checksum. On timeout it resends, up to 1 + NUM_RETRIES_SEND
     * times, and returns null if no answer comes or the thread is interrupted.
     */
    public String Send(final String     command,
                        final String    password,
                        final String    parameters,
                        final String    response_command,
                        final JLoggable loggable,
                        final String    response_index,
                        final int       delay)
    {
        int     retries = NUM_RETRIES_SEND;
        String  response = null;

        synchronized(this.com)
        {
            int receive_delay_count;
            do
            {
                SendUnsynchronized(command, password, parameters, loggable);

                // The buffer and poll count restart with each resend, so text from an earlier
                // attempt is not kept.
                receive_delay_count = 0;
                String receive_string = "";
                do
                {
                    receive_string += com.Receive();
                    // Text before "[IE" is dropped, and a frame with no "]" yet stays buffered
                    // until more text arrives.
                    int start_index = receive_string.indexOf(START);
                    if (start_index != -1)
                    {
                        receive_string = receive_string.substring(start_index);
                        int stop_index = receive_string.indexOf(STOP);
                        if (stop_index != -1)
                        {
                            String some_response = receive_string.substring(0, stop_index+STOP.length());
                            // Text after the frame stays buffered and is examined on the next poll
                            // after a 5 ms sleep; a frame that fails the check is discarded.
                            receive_string = receive_string.substring(stop_index+STOP.length());
                            if (IsCommandChecksumOk(some_response, response_command+response_index.toLowerCase()))
                            {
                                // The cut starts right after the response command, so the
                                // lowercased index stays at the front; e.g. "[IEMO1234F4]" for
                                // "MO" with index "" yields "1234".
                                response = some_response.substring(START.length()+response_command.length(), some_response.length()-STOP.length()-CHECKSUM_LENGTH);
                            }
                        }
                    }

                    // On a match the loop ends before ++receive_delay_count runs, so the count
                    // stays below delay and no resend follows; after delay empty polls it equals
                    // delay and the outer loop resends.
                    if (response == null)
                    {
                        try
                        {
                            Thread.sleep(RECEIVE_DELAY);
                        }
                        catch (InterruptedException e1)
                        {
                            // A cancelled command stops waiting and gives no answer
                            Thread.currentThread().interrupt();
                            return null;
                        }
                    }
                }
                while (response == null && ++receive_delay_count < delay);
            }
            // Resend the command while the answer times out
            while (receive_delay_count >= delay && retries-- > 0);

            // Null once the last attempt has timed out.
            return response;
        }
    }

    /**
     * Sends raw bytes and returns true only if as many bytes are read back within 500 polls of 5
     * ms; their values are not compared.
     */
    public boolean Send(final byte[] string_buffer)
    {
        synchronized(this.com)
        {
            com.Send(string_buffer);

            // Wait until every sent byte has been read back
            int num_bytes_sent = 0;
            int receive_delay_count = 0;
            do
            {
                // A negative Read means nothing is waiting now; counting stops at the buffer
                // length, so any further bytes stay unread.
                while (num_bytes_sent < string_buffer.length && com.Read() >= 0)
                {
                    ++num_bytes_sent;
                }
                if (num_bytes_sent < string_buffer.length)
                {
                    try
                    {
                        Thread.sleep(RECEIVE_DELAY);
                    }
                    catch (InterruptedException e)
                    {
                        System.out.println(e.getMessage());
                    }
                }
            }
            while (num_bytes_sent < string_buffer.length && ++receive_delay_count < RECEIVE_DELAY_COUNT_WAIT);

            return num_bytes_sent >= string_buffer.length;
        }
    }

    /**
     * Takes no lock itself, so callers must already hold the com monitor, as Send and SendNoAnswer
     * do.
     */
    public void SendUnsynchronized(final String     command,
                                    final String    password,
                                    final String    parameters,
                                    final JLoggable loggable)
    {
        // Discard any pending input
        while (!com.Receive().isEmpty())
        {
        }

        // Draining first keeps leftover replies from being taken as the answer to this frame. E.g.
        // "SM" with password "ABCD" and no parameters becomes "[IESMABCD38]".
        String string_buffer = START;
        string_buffer += command;
        string_buffer += password;
        string_buffer += parameters;
        // %02x on a byte gives exactly two digits even for sums above 0x7F, since a negative byte
        // is formatted as unsigned.
        string_buffer += String.format("%02x", Checksum(string_buffer.substring(1).getBytes())).toUpperCase();
        string_buffer += STOP;

        com.Send(string_buffer.getBytes());
    }

    public String Wait(final String response_command, final JLoggable loggable)
    {
        return Wait(this.password, response_command, loggable);
    }

    /**
     * Only listens, with no send, for up to about 2.5 s; returns null on timeout or interruption. The password
     * argument is not used.
     */
    public String Wait(final String password, final String response_command, final JLoggable loggable)
    {
        String  response = null;

        synchronized(this.com)
        {
            int receive_delay_count = 0;
            String receive_string = "";
            do
            {
                receive_string += com.Receive();
                int start_index = receive_string.indexOf(START);
                if (start_index != -1)
                {
                    receive_string = receive_string.substring(start_index);
                    int stop_index = receive_string.indexOf(STOP);
                    if (stop_index != -1)
                    {
                        String some_response = receive_string.substring(0, stop_index+STOP.length());
                        receive_string = receive_string.substring(stop_index+STOP.length());
                        // Unlike Send, only the response command is matched, with no index
                        // appended.
                        if (IsCommandChecksumOk(some_response, response_command))
                        {
                            response = some_response.substring(START.length()+response_command.length(), some_response.length()-STOP.length()-CHECKSUM_LENGTH);
                        }
                    }
                }

                if (response == null)
                {
                    try
                    {
                        Thread.sleep(RECEIVE_DELAY);
                    }
                    catch (InterruptedException e1)
                    {
                        // A cancelled wait stops listening and gives no answer
                        Thread.currentThread().interrupt();
                        return null;
                    }
                }
            }
            while (response == null && ++receive_delay_count < RECEIVE_DELAY_COUNT_WAIT);

            return response;
        }
    }

    public void SendNoAnswer(final String command, final JLoggable loggable)
    {
        SendNoAnswer(command, password, loggable);
    }

    public void SendNoAnswer(final String     command,
                             final String     password,
                             final JLoggable loggable)
    {
        synchronized(this.com)
        {
            // Pending input is still drained before sending, but nothing is read afterward, so any
            // reply is left for the next exchange to drain.
            SendUnsynchronized(command, password, "", loggable);
        }
    }

    private boolean IsCommandChecksumOk(final String response, final String command)
    {
        // The command must start right after "[IE"; the checksum covers "I" up to the two digits
        // and is compared ignoring case, e.g. "[IEMO1234F4]" sums "IEMO1234" to 0xF4 and matches
        // "F4".
        if (response.substring(START.length()).startsWith(command))
        {
            byte checksum = Checksum(response.substring(1, response.length()-STOP.length()-CHECKSUM_LENGTH).getBytes());
            return (response.substring(response.length()-STOP.length()-CHECKSUM_LENGTH, response.length()-STOP.length()).equalsIgnoreCase(String.format("%02x", checksum)));
        }
        else
        {
            return false;
        }
    }
}
