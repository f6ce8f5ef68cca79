/*
 * Handles the city-list response for BankPlaceFragment. On success it stores the returned regions
 * on the fragment and shows them. On a non-zero return code or a request error it shows the
 * message as a toast.
 */
package unnamed;

import java.util.ArrayList;

final class RegionResultCallback extends StringResponseHandler {
	final BankPlaceFragment owner;
	private final String name;

	RegionResultCallback(BankPlaceFragment bankPlaceFragment, String name) {
		this.owner = bankPlaceFragment;
		this.name = name;
	}

	@Override
	public final void handleCancel() {
		this.owner.showLoading(this.owner.citiesRequest);
	}

	@Override
	public final void handleFinish() {
		// Called when the request ends, and removes the city request from the fragment.
		this.owner.detachRequest(this.owner.citiesRequest);
	}

	@Override
	protected final void onError(int code, String message) {
		this.owner.app.showToast(message);
	}

	@Override
	protected final void onSuccess(String content) {
		RegionListResponse regionListResponse = JsonUtils.fromJson(content, RegionListResponse.class);
		if (regionListResponse.getRet() == 0) {
			this.owner.cities = regionListResponse.getData();
			// A missing or empty list is replaced by one region named after the name given at
			// construction, so the picker has at least one entry to tap.
			if (this.owner.cities == null || this.owner.cities.size() == 0) {
				if (this.owner.cities == null) {
					this.owner.cities = new ArrayList<>();
				}
				Region region = new Region();
				region.setRegionname(this.name);
				this.owner.cities.add(region);
			}
			this.owner.showCities(this.owner.cities);
		} else if (regionListResponse.getRet() > 0) {
			this.owner.app.showToast(regionListResponse.getMsg());
		} else if (regionListResponse.getRet() < 0) {
			this.owner.app.showToast(regionListResponse.getMsg());
		}
	}
}
