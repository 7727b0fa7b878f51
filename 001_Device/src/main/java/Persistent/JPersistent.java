/*
 * Wraps one key in the user Preferences node named after the application and caches its string
 * value in memory. Constructors load the stored value or a default. Each Set updates the cache and
 * writes through to Preferences, while the typed getters parse the cached string. Byte arrays
 * round-trip through hex text.
 */
package Persistent;

import java.util.ResourceBundle;
import java.util.prefs.Preferences;

public class JPersistent
{

    private String value;
    private final String key;
    private String application_name;

    public JPersistent(String key, String default_value, String application_name)
    {
        this.application_name = application_name;
        this.key = key;
        // Reads only once, so later changes made elsewhere to the same key are not seen here.
        this.value = GetPreferences().get(key, default_value);
    }
    private Preferences GetPreferences()
    {
        Preferences prefs = Preferences.userRoot();

        return prefs.node(application_name);
    }

    public JPersistent(String key, int default_value)
    {
        // The program's own name, as its window title and previous_device use
        this.application_name = ResourceBundle.getBundle("Main/resources/JMain").getString("APPLICATION NAME");
        this.key = key;
        this.value = GetPreferences().get(key, Integer.toString(default_value));
    }

    public String GetString()
    {
        return value;
    }

    public int GetInt()
    {
        // Throws NumberFormatException if the stored text is not a decimal integer, for example
        // after a hex string was stored.
        return Integer.valueOf(value);
    }

    public long GetLong()
    {
        return Long.valueOf(value);
    }

    public boolean GetBoolean()
    {
        // Yields true only for "true" in any letter case; any other text gives false rather than
        // an error.
        return Boolean.valueOf(value);
    }

    public void Set(String value)
    {
        this.value = value;
        GetPreferences().put(this.key, value);
    }

    public void Set(int value)
    {
        Set(Integer.toString(value));
    }

    public void Set(long value)
    {
        Set(Long.toString(value));
    }

    public void Set(boolean value)
    {
        Set(Boolean.toString(value));
    }

    // Stores the bytes as an uppercase hex string
    public void Set(byte[] value)
    {
        StringBuffer string_buffer = new StringBuffer();

        for (byte element : value)
        {
            // Each byte gives exactly two digits: -1 formats as ff and is stored as FF, and 10 is
            // stored as 0A.
            string_buffer.append(String.format("%02x", element).toUpperCase());
        }

        Set(string_buffer.toString());
    }

    // Decodes the stored hex string; unparsable pairs become zero
    public byte[] GetBytes()
    {
        // Integer division drops an odd trailing character.
        byte[] bytes = new byte[value.length() / 2];

        for (int index = 0; index < bytes.length; index++)
        {
            try
            {
                int auxiliar = Integer.valueOf(value.substring(index * 2, index * 2 + 2), 16);

                // Maps 128..255 onto -128..-1, so FF (255) becomes -1.
                if (auxiliar > 127)
                {
                    bytes[index] = (byte) (auxiliar - 256);
                }
                else
                {
                    bytes[index] = (byte) auxiliar;
                }
            }
            catch (Exception exception)
            {
                bytes[index] = 0x00;
            }

        }

        return bytes;
    }
}
