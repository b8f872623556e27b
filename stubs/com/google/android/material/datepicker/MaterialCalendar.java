// Stand-in for Material's MaterialCalendar: a type only (the project names it in an error); see README.
package com.google.android.material.datepicker;

public final class MaterialCalendar {}
