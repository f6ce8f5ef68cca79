/*
 * Tests a transfer between the two 盈利宝 funds by starting ConversionActivity from its own intent
 * after zhangsan has logged in. The test reads which fund each side shows, taps the swap button,
 * and checks that the two names change places once the animation has run. It then works out from
 * the new source name which fundcode is the source. The submit is refused for a missing amount and
 * for a missing password. A third submit moves 1000 from the source holding to the target in the
 * backend state and finishes the screen.
 */
package com.zenvivik.ylb.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.ConversionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.State;

/** A transfer between two 盈利宝 funds; no screen opens it, so it is run by its intent. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {

	@Test
	public void theSwappedDirectionIsShownAndSent() {
		// Only the login matters here; the returned Home is not used.
		Assets.propertyTab();
		Activity conversion = AppDriver.launch(ConversionActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				ConversionActivity.class));
		TextView from = (TextView) conversion.findViewById(R.id.conversion_tv_from);
		TextView to = (TextView) conversion.findViewById(R.id.conversion_tv_to);
		// The names fill in after the screen's request comes back; reading them earlier would give
		// empty text.
		AppDriver.waitFor("the funds", () -> from.getText().length() > 0);
		String a = from.getText().toString(), b = to.getText().toString();
		AppDriver.tap(conversion, R.id.conversion_ibtn_convert);
		// the names change when the fade-out half (250 ms) of the swap's animation ends
		AppDriver.idleFor(1000);
		assertEquals(b, from.getText().toString());
		assertEquals(a, to.getText().toString());
		// After the swap, the source is whatever from now shows: if it is 盈利宝货币A the source is
		// 000901, otherwise it is 000902, and the target is the other code.
		String fromCode = "盈利宝货币A".equals(b) ? "000901" : "000902", toCode = "000901".equals(fromCode) ? "000902" : "000901";
		State.Holding source = Assets.holding(fromCode);
		// The balance shown is that of the new source holding, formatted to two decimals with 元.
		AppDriver.waitTexts(conversion, String.format("%.2f元", source.vol));

		AppDriver.tap(conversion, R.id.conversion_btn_commit);
		AppDriver.waitToast("请填写金额");
		((EditText) conversion.findViewById(R.id.conversion_edit_value)).setText("1000");
		AppDriver.tap(conversion, R.id.conversion_btn_commit);
		AppDriver.waitToast("请输入密码");
		((EditText) conversion.findViewById(R.id.conversion_edit_password)).setText("123456");
		// Both vols are read just before the third submit, so the asserts below check that exactly
		// 1000 moved from one holding to the other.
		double before = source.vol, target = Assets.holding(toCode).vol;
		AppDriver.tap(conversion, R.id.conversion_btn_commit);
		AppDriver.waitToast("操作成功");
		assertEquals(before - 1000, Assets.holding(fromCode).vol, 0.001);
		assertEquals(target + 1000, Assets.holding(toCode).vol, 0.001);
		assertTrue(conversion.isFinishing());
	}
}
