/*
 * Defines a subclass that inherits all its behavior from WidgetBase unchanged.
 */
package zenrinor.jugo.pack.services;

import o.WidgetBase;

public class ClockWidget extends WidgetBase {}
