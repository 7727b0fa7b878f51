/*
 * Offline log handling, taken unchanged from the parent class.
 */
package Device.Panel.LT159;

import Device.Panel.MorleyPlus.JOffLineLogMorleyPlus;

public class JOffLineLogLT159 extends JOffLineLogMorleyPlus {
}
