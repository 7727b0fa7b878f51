/*
 * Offline log handling, taken unchanged from the parent class.
 */
package Device.Panel.LT32;

import Device.Panel.MorleyPlus.JOffLineLogMorleyPlus;

public class JOffLineLogLT32 extends JOffLineLogMorleyPlus {
}
