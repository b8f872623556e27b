/*
 * Holds eight public fields typed as Any, which either of two constructors fills. The first copies
 * the injected video-player dependencies into them unchanged. The second resolves the material
 * calendar style from the theme, turns resource ids from its attributes into CalendarItemStyle
 * objects, and stores a Paint in exoPlayerVersionChecker. Callers have to cast each field back to
 * the type the chosen constructor stored.
 */
package com.raltatia.sdk.data.video

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint

import com.google.android.material.R as MaterialR
import com.google.android.material.datepicker.CalendarItemStyle
import com.google.android.material.datepicker.MaterialCalendar
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.resources.MaterialResources
import com.raltatia.sdk.common.EventRecorderFactory
import com.raltatia.sdk.common.measurements.videotest.customexoplayer.ExoPlayerVersionChecker

import java.util.concurrent.Executor

import videolistener.PlayerVideoEventListenerFactory

import meteor.test.and.grade.internet.connection.speed.R

import datetime.DateTimeSource

import iphost.IpHostDetector

internal class VideoPlayerSourceFactory {
    /**
     * Each field holds either a dependency from the first constructor or, from the second, a
     * CalendarItemStyle, or a Paint for exoPlayerVersionChecker.
     */
    @JvmField val context: Any
    @JvmField val playerVideoEventListenerFactory: Any
    @JvmField val dateTimeRepository: Any
    @JvmField val eventRecorderFactory: Any
    @JvmField val handlerFactory: Any
    @JvmField val ipHostDetector: Any
    @JvmField val executor: Any
    @JvmField val exoPlayerVersionChecker: Any

    constructor(
        context: Context,
        dateTimeRepository: DateTimeSource,
        eventRecorderFactory: EventRecorderFactory,
        handlerFactory: ExoPlayerVersionChecker,
        ipHostDetector: IpHostDetector,
        executor: Executor,
        playerVideoEventListenerFactory: PlayerVideoEventListenerFactory,
        exoPlayerVersionChecker: ExoPlayerVersionChecker,
    ) {
        this.context = context
        this.dateTimeRepository = dateTimeRepository
        this.eventRecorderFactory = eventRecorderFactory
        this.handlerFactory = handlerFactory
        this.ipHostDetector = ipHostDetector
        this.executor = executor
        this.playerVideoEventListenerFactory = playerVideoEventListenerFactory
        this.exoPlayerVersionChecker = exoPlayerVersionChecker
    }

    // Reads the calendar item styles and the paint colour from the material calendar theme attributes.
    constructor(context: Context) {
        // resolveOrThrow throws if the theme does not define materialCalendarStyle, so this
        // constructor needs a context themed with it.
        val array: TypedArray = context.obtainStyledAttributes(
            MaterialAttributes.resolveOrThrow(
                context,
                R.attr.materialCalendarStyle,
                MaterialCalendar::class.java.canonicalName
            ),
            MaterialR.styleable.MaterialCalendar
        )
        // An attribute that is not set gives resource id 0, which is passed to
        // CalendarItemStyle.create as is.
        this.context = CalendarItemStyle.create(context, array.getResourceId(3, 0))
        playerVideoEventListenerFactory = CalendarItemStyle.create(context, array.getResourceId(1, 0))
        dateTimeRepository = CalendarItemStyle.create(context, array.getResourceId(2, 0))
        eventRecorderFactory = CalendarItemStyle.create(context, array.getResourceId(4, 0))
        // Only the default colour of this list is kept, and it is later copied into the Paint. A
        // style without rangeFillColor leaves the Paint's own colour.
        val colorStateList = MaterialResources.getColorStateList(context, array, 6)
        handlerFactory = CalendarItemStyle.create(context, array.getResourceId(8, 0))
        ipHostDetector = CalendarItemStyle.create(context, array.getResourceId(7, 0))
        executor = CalendarItemStyle.create(context, array.getResourceId(9, 0))
        // The Paint is created before the colour is applied so the optional fill colour has a
        // target.
        exoPlayerVersionChecker = Paint()
        colorStateList?.let { (exoPlayerVersionChecker as Paint).color = it.defaultColor }
        // Recycled last because the TypedArray must not be read after it is returned.
        array.recycle()
    }
}
