package br.com.brirovio.model.entity.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Date plus timezone fields; timezone_type is renamed for Gson since the JSON key uses an
 * underscore.
 */
public class RouteDateTime implements Serializable {
  private String date;
  @SerializedName("timezone_type")
  private Integer timeZoneType;
  private String timezone;

  public String getDate() {
    return date;
  }

  public Integer getTimeZoneType() {
    return timeZoneType;
  }

  public String getTimezone() {
    return timezone;
  }
}
