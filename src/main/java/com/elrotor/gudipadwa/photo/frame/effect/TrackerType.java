/*
 * Lists three tracker kinds as enum constants.
 */
package com.elrotor.gudipadwa.photo.frame.effect;

public enum TrackerType {
  APP_TRACKER,
  GLOBAL_TRACKER,
  ECOMMERCE_TRACKER,
}
