/*
 * Stand-in for the fire-alarm panel. It is not the device: it is a plain replacement that lets the
 * program's online jobs run on this machine. It speaks the program's frame protocol on its standard
 * input and output (stubs/panel/start runs it behind socat on a pseudo-terminal) and answers from
 * the state it keeps in memory while it runs: zone descriptions, outputs, devices, its clock and
 * its event log.
 *
 * Arguments: MODEL PASSWORD DEVICES OUTPUTS, the model name of its model reply, the 8-character
 * password, and how many devices and outputs it has on loop 1 (the outputs count the two
 * sounders).
 */

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

public class JPanelStandIn
{
    private static final char ETX = '\u0003';
    private static final int NUM_ZONES = 16;
    private static final int NUM_SOUNDERS = 2;
    private static final int POWER_UP_REGISTER_TYPE = 5;
    private static final int DATE_TIME_CHANGE_REGISTER_TYPE = 6;

    private static class JOutput
    {
        int type;
        int io_index;
        int loop;
        int address;
        boolean evacuation;
        int fault;
        int[] zones = new int[NUM_ZONES];
    }

    private static class JDevice
    {
        int type;
        int io_index;
        int loop;
        int address;
        int zone;
        long serial_number;
        int type_id;
        String label = "";
    }

    private static class JEvent
    {
        LocalDateTime time;
        int register_type;
    }

    private final String model;
    private final String password;
    private final String[] zone_descriptions = new String[NUM_ZONES];
    private final List<JOutput> outputs = new ArrayList<>();
    private final List<JDevice> devices = new ArrayList<>();
    private final List<JEvent> events = new ArrayList<>();
    private Duration clock_offset = Duration.ZERO;
    private int read_position;

    JPanelStandIn(String model, String password, int device_count, int output_count)
    {
        this.model = model;
        this.password = password;
        for (int zone = 0; zone < NUM_ZONES; zone++)
        {
            zone_descriptions[zone] = "";
        }
        // the two sounders, then output modules, each at an address of its own
        for (int index = 0; index < Math.max(NUM_SOUNDERS, output_count); index++)
        {
            JOutput output = new JOutput();
            if (index >= NUM_SOUNDERS)
            {
                output.type = 4;
                output.address = 100 + index;
            }
            outputs.add(output);
        }
        // optical sensors in zone 1
        for (int index = 0; index < device_count; index++)
        {
            JDevice device = new JDevice();
            device.address = index + 1;
            device.zone = 1;
            device.type_id = 0x14;
            device.serial_number = 0x00A01000L + index;
            devices.add(device);
        }
        Record(POWER_UP_REGISTER_TYPE);
    }

    private LocalDateTime Now()
    {
        return LocalDateTime.now().plus(clock_offset).truncatedTo(ChronoUnit.SECONDS);
    }

    private void Record(int register_type)
    {
        JEvent event = new JEvent();
        event.time = Now();
        event.register_type = register_type;
        events.add(event);
    }

    /** The text in a field of the given width, ended and filled by ETX. */
    private static String Field(String text, int width)
    {
        if (text.length() >= width)
        {
            return text.substring(0, width);
        }
        StringBuilder field = new StringBuilder(text).append(ETX);
        while (field.length() < width)
        {
            field.append(ETX);
        }
        return field.toString();
    }

    private static String UpToEtx(String text)
    {
        int end = text.indexOf(ETX);
        return end == -1 ? text : text.substring(0, end);
    }

    private static String Checksum(String text)
    {
        int sum = 0;
        for (byte b : text.getBytes(StandardCharsets.ISO_8859_1))
        {
            sum += b;
        }
        return String.format("%02X", sum & 0xFF);
    }

    private String EventRecord(int index)
    {
        if (index >= events.size())
        {
            // past the last event the index no longer follows on
            return String.format("%04X", 0xFFFF) + "0".repeat(31);
        }
        JEvent event = events.get(index);
        return String.format("%04X%04X%1X%02X%02X%02X%02X%02X%04X%02X%02X%02X%02X%02X%02X",
                             index,
                             event.time.getYear(), event.time.getMonthValue(), event.time.getDayOfMonth(),
                             event.time.getHour(), event.time.getMinute(), event.time.getSecond(),
                             event.register_type, 0, 0, 0, 0, 0, 0, 0);
    }

    /** The reply to one frame's command and parameters, or null where the panel gives none. */
    String Answer(String command, String parameters)
    {
        switch (command)
        {
            case "SM":
            {
                return "MO" + "00" + String.format("%04X%02X%02X", devices.size(), devices.size(), outputs.size())
                       + "000000" + String.format("%-12s", model);
            }
            case "ZD":
            {
                int pair = Integer.parseInt(parameters.substring(0, 1));
                return "ZD" + pair + Field(zone_descriptions[2 * pair], 20) + Field(zone_descriptions[2 * pair + 1], 21);
            }
            case "DZ":
            {
                int pair = Integer.parseInt(parameters.substring(0, 1));
                String texts = parameters.substring(1);
                int first_end = texts.indexOf(ETX);
                zone_descriptions[2 * pair] = UpToEtx(texts);
                zone_descriptions[2 * pair + 1] = first_end == -1 ? "" : UpToEtx(texts.substring(first_end + 1));
                return "IN";
            }
            case "SA":
            {
                int index = Integer.parseInt(parameters.substring(0, 3), 16);
                if (index >= outputs.size())
                {
                    return null;
                }
                JOutput output = outputs.get(index);
                StringBuilder reply = new StringBuilder("MA").append(String.format("%03x%1X%1X%1X%02X%1d%1X",
                    index, output.type, output.io_index, output.loop, output.address, output.evacuation ? 1 : 0, output.fault));
                for (int zone : output.zones)
                {
                    reply.append(String.format("%1X", zone));
                }
                return reply.toString();
            }
            case "PM":
            {
                int index = Integer.parseInt(parameters.substring(0, 3), 16);
                if (index >= outputs.size())
                {
                    return null;
                }
                JOutput output = outputs.get(index);
                output.evacuation = parameters.charAt(7) == '1';
                output.fault = Character.digit(parameters.charAt(8), 16);
                for (int zone = 0; zone < NUM_ZONES; zone++)
                {
                    output.zones[zone] = Character.digit(parameters.charAt(9 + zone), 16);
                }
                return "IN";
            }
            case "PD":
            {
                int index = Integer.parseInt(parameters.substring(0, 3), 16);
                if (index >= devices.size())
                {
                    return null;
                }
                JDevice device = devices.get(index);
                return "DP" + String.format("%03x%1X%1X%1X%02X%02X%08X%02X",
                    index, device.type, device.io_index, device.loop, device.address, device.zone, device.serial_number, device.type_id)
                    + Field(device.label, 20);
            }
            case "DP":
            {
                int index = Integer.parseInt(parameters.substring(0, 3), 16);
                if (index >= devices.size())
                {
                    return null;
                }
                JDevice device = devices.get(index);
                device.zone = Character.digit(parameters.charAt(3), 16) + 1;
                device.label = UpToEtx(parameters.substring(4));
                return "IN";
            }
            case "DD":
            {
                LocalDateTime time = LocalDateTime.of(Integer.parseInt(parameters.substring(0, 4), 16),
                                                      Integer.parseInt(parameters.substring(4, 5), 16),
                                                      Integer.parseInt(parameters.substring(5, 7), 16),
                                                      Integer.parseInt(parameters.substring(7, 9), 16),
                                                      Integer.parseInt(parameters.substring(9, 11), 16),
                                                      Integer.parseInt(parameters.substring(11, 13), 16));
                clock_offset = Duration.between(LocalDateTime.now(), time);
                Record(DATE_TIME_CHANGE_REGISTER_TYPE);
                return "IN";
            }
            case "RI":
            {
                read_position = 0;
                return "IN";
            }
            case "S1":
            {
                return "R1" + EventRecord(read_position);
            }
            case "S2":
            {
                // outputs and zones are all at rest
                return "R2" + EventRecord(read_position).substring(0, 4) + "0".repeat(31);
            }
            case "II":
            {
                read_position++;
                return "IN";
            }
            case "BR":
            {
                events.clear();
                return "IN";
            }
            default:
            {
                return null;
            }
        }
    }

    /** The reply frame to one received frame (the text between '[' and ']'), or null. */
    String Reply(String frame)
    {
        if (frame.length() < 8 || !frame.startsWith("IE"))
        {
            return null;
        }
        String body = frame.substring(0, frame.length() - 2);
        if (!Checksum(body).equalsIgnoreCase(frame.substring(frame.length() - 2)))
        {
            return null;
        }
        String command = body.substring(2, 4);
        // the model query carries the whole password, every other command its first 4 characters
        String frame_password = command.equals("SM") ? password : password.substring(0, 4);
        if (!body.startsWith(frame_password, 4))
        {
            return null;
        }
        String answer = Answer(command, body.substring(4 + frame_password.length()));
        if (answer == null)
        {
            return null;
        }
        return "[IE" + answer + Checksum("IE" + answer) + "]";
    }

    void Serve(InputStream in, OutputStream out) throws IOException
    {
        StringBuilder frame = null;
        int received;
        while ((received = in.read()) != -1)
        {
            if (received == '[')
            {
                frame = new StringBuilder();
            }
            else if (received == ']' && frame != null)
            {
                String reply = Reply(frame.toString());
                frame = null;
                if (reply != null)
                {
                    out.write(reply.getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
            }
            else if (frame != null)
            {
                frame.append((char) received);
            }
        }
    }

    public static void main(String[] args) throws IOException
    {
        JPanelStandIn panel = new JPanelStandIn(args[0], args[1], Integer.parseInt(args[2]), Integer.parseInt(args[3]));
        System.err.println("panel stand-in ready");
        panel.Serve(System.in, System.out);
    }
}
