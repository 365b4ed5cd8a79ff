/*
 * Holds one slider item's image URL and link as two strings, stored and returned unchanged by
 * plain getters and setters.
 */
package com.ElsaRen.CartoonLoveRomantic;

public class SliderUtils {
	String sliderImageUrl, sliderLink;

	public String getSliderImageUrl() {
		return this.sliderImageUrl;
	}

	public void setSliderImageUrl(String sliderImageUrl) {
		this.sliderImageUrl = sliderImageUrl;
	}

	public String getSliderLink() {
		return this.sliderLink;
	}

	public void setSliderLink(String sliderLink) {
		this.sliderLink = sliderLink;
	}
}
