/*
 * Holds the enabled and disabled symbology sets as public, caller-filled fields.
 */
package net.syvelin.scanner.core.models.config;

import java.util.EnumSet;

import net.syvelin.scanner.core.models.Symbology;

public class ScannerConfigNative {

	public EnumSet<Symbology> enabeldSymbologies;

	public EnumSet<Symbology> disabledSymbologies;

}
