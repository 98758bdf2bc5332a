/*
 * Declares an empty class in the utilities package, with no members.
 */
package me.w6.Jobs.Utils;

public class ConfigManager {
}
