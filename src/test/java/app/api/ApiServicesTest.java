/*
 * Drives the API service classes and ApiRequester against the test server held by host, then
 * checks both what each callback received and what the server recorded. Each test builds signed
 * params through the params helper, fires one or more calls, runs host.settle() and only then
 * asserts, reading replies from Reply objects. The request and member helpers look up recorded
 * requests by path and the server's member entries by index. The last test recomputes the MD5
 * signature on its own to pin down SignedParamsBuilder's format.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quavino.wawag.cn.TvTest;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import app.http.ApiHelper;
import app.http.ResponseCallback;
import app.http.SignedParamsBuilder;
import app.model.CourseWeekInfo;
import app.model.UserInfo;
import app.net.api.ApiRequester;
import app.response.BaseResponse;
import app.response.DataResponse;
import app.response.ListResponse;
import constants.AppConstants;
import core.HttpCore.HttpMethod;
import request.RequestParams;
import server.ApiServer;

/** Job 24: the API services no screen uses; the callbacks' parsing; the request signature. */
public class ApiServicesTest extends TvTest {

	/** What a callback was handed. */
	static class Reply<T> implements ResponseCallback<T> {
		/**
		 * Stays null both when onSuccess was handed null and when only onFailure ran; failed
		 * separates those cases.
		 */
		T value;
		boolean failed;

		@Override
		public void onSuccess(T t) {
			value = t;
		}

		@Override
		public void onFailure() {
			failed = true;
		}
	}

	/**
	 * One AccountService reused by every call within a test.
	 */
	private final AccountService account = new AccountService();

	@Test
	public void accountServiceCalls() {
		Reply<DataResponse<UserInfo>> login = new Reply<>(), register = new Reply<>(), bind = new Reply<>();
		account.login(ApiHelper.getUrl("Member/login?"), params(HttpMethod.GET, "Account", "13800000001", "Password", "111111"), login);
		account.register(ApiHelper.getUrl("Register/index?"), params(HttpMethod.POST, "Account", "13900000009", "Password", "9"), register);
		account.bindAccount(ApiHelper.getUrl("Member/bind?"), params(HttpMethod.POST, "Account", "13800000002", "Password", "222222"), bind);
		host.settle();
		assertEquals("101 365", login.value.data.memberId + " " + login.value.data.days);
		// Register was built with POST params, and the server saw a POST for that path.
		assertEquals("POST Register/index", request("Register/index").method + " Register/index");
		// The new member's id is compared with the server's entry at index 4 rather than with a
		// fixed number.
		assertEquals(member(4).getString("MemberID") + " 13900000009", register.value.data.memberId + " " + register.value.data.account);
		assertEquals("102 tv-box-0001", bind.value.data.memberId + " " + bind.value.data.deviceUid);

		Reply<DataResponse<String>> kick = new Reply<>();
		Reply<BaseResponse> logout = new Reply<>();
		// Kick and logout carry MemberID 104 in place of the session's id, because params lets
		// pairs overwrite getParamsMap's entries.
		account.kickOtherLogin(ApiHelper.getUrl("Member/kick?"), params(HttpMethod.GET, "MemberID", "104"), kick);
		host.settle();
		assertTrue(kick.value.isSuccess());
		// Kick leaves member(3)'s DeviceUID in place; the logout below empties it.
		assertEquals("tv-box-0001", member(3).getString("DeviceUID"));
		account.logout(ApiHelper.getUrl("Member/logout?"), params(HttpMethod.GET, "MemberID", "104"), logout);
		host.settle();
		assertTrue(logout.value.isSuccess());
		assertEquals("", member(3).getString("DeviceUID"));
	}

	@Test
	public void smsUserInfoAndRequesterCalls() {
		Reply<DataResponse<String>> sms = new Reply<>();
		Reply<DataResponse<UserInfo>> user = new Reply<>();
		Reply<DataResponse<Object>> entry = new Reply<>();
		Reply<ListResponse<Object>> list = new Reply<>();
		// The SMS call goes out as POST, so MobileNo travels in the body, and the server still
		// records it among the request's params.
		new SmsService().getSMSAuthCode(ApiHelper.getUrl("Index/sendsms?"), params(HttpMethod.POST, "MobileNo", "13800000001"), sms);
		new UserService().getUserInfoByOpenId(ApiHelper.getUrl("Member/baseinfo?"), params(HttpMethod.GET, "openId", "openid-102"), user);
		new ApiRequester().getEntry(ApiHelper.getUrl("Member/getauth?"), params(HttpMethod.GET, "MemberID", "103"), entry);
		new ApiRequester().getList(ApiHelper.getUrl("Price/lists?"), params(HttpMethod.GET), list);
		host.settle();
		assertTrue(sms.value.isSuccess());
		assertEquals("POST", request("Index/sendsms").method);
		assertEquals("13800000001", request("Index/sendsms").params.get("MobileNo"));
		assertEquals("102", user.value.data.memberId);
		// getEntry hands over its data untyped, here as a JSONObject the test casts.
		assertEquals("103", ((JSONObject) entry.value.data).getString("MemberID"));
		// A Price/lists call with only the shared params gets four entries.
		assertEquals(4, list.value.data.size());
	}

	@Test
	public void wrongAccountAndFailingRequest() {
		Reply<DataResponse<UserInfo>> wrong = new Reply<>(), down = new Reply<>();
		account.login(ApiHelper.getUrl("Member/login?"), params(HttpMethod.GET, "Account", "13800000001", "Password", "x"), wrong);
		host.settle();
		// A wrong password is still a reply: onSuccess gets it with result code 0 and a message.
		assertEquals("0 Wrong account or password", wrong.value.resultCode + " " + wrong.value.message);
		// With the server stopped, the next call reaches onFailure and value stays null.
		host.server.stop();
		account.login(ApiHelper.getUrl("Member/login?"), params(HttpMethod.GET, "Account", "13800000001", "Password", "111111"), down);
		host.settle();
		assertTrue(down.failed);
		assertNull(down.value);
	}

	@Test
	public void callbacksParseReplies() {
		// "[]" is made "{}" by the open-id callback, not by login
		member(1).put("MemberName", new JSONArray());
		Reply<DataResponse<UserInfo>> login = new Reply<>(), user = new Reply<>();
		Reply<DataResponse<Object>> empty = new Reply<>();
		Reply<ListResponse<Object>> other = new Reply<>();
		account.login(ApiHelper.getUrl("Member/login?"), params(HttpMethod.GET, "Account", "13800000002", "Password", "222222"), login);
		new UserService().getUserInfoByOpenId(ApiHelper.getUrl("Member/baseinfo?"), params(HttpMethod.GET, "openId", "openid-102"), user);
		// an empty body is handed on as null
		new ApiRequester().getEntry(ApiHelper.getUrl("video/1.mp4?"), params(HttpMethod.GET), empty);
		// result 2: the member is logged in on another device
		new ApiRequester().getList(ApiHelper.getUrl("Price/lists?"), params(HttpMethod.GET, "MemberID", "104"), other);
		host.settle();
		assertEquals("[]", login.value.data.memberName);
		assertEquals("{}", user.value.data.memberName);
		assertNull(empty.value);
		// empty.failed being false shows the empty body came through onSuccess with null, not
		// onFailure; result 2 reads as other-login and not as success.
		assertTrue(!empty.failed && other.value.isOtherLogin() && !other.value.isSuccess());
		// a body that is no reply at all is handed on as null too
		Reply<ListResponse<CourseWeekInfo>> courses = new Reply<>();
		new CourseService().getCourses(ApiHelper.getUrl("notice.html?"), params(HttpMethod.GET), courses);
		host.settle();
		assertTrue(!courses.failed && courses.value == null);
	}

	@Test
	public void repliesWithoutCallbackAreDropped() {
		// Every service gets the same getauth URL; the check is only that a null callback neither
		// stops the request nor throws.
		String url = ApiHelper.getUrl("Member/getauth?");
		CourseService course = new CourseService();
		UserService user = new UserService();
		account.login(url, params(HttpMethod.GET), null);
		account.register(url, params(HttpMethod.GET), null);
		account.bindAccount(url, params(HttpMethod.GET), null);
		account.kickOtherLogin(url, params(HttpMethod.GET), null);
		account.logout(url, params(HttpMethod.GET), null);
		new SmsService().getSMSAuthCode(url, params(HttpMethod.GET), null);
		user.getUserInfoByOpenId(url, params(HttpMethod.GET), null);
		user.getUserInfoByMemberID(url, params(HttpMethod.GET), null);
		course.isUpdateCourse(url, params(HttpMethod.GET), null);
		course.getCourses(url, params(HttpMethod.GET), null);
		course.getVideoUrl(url, params(HttpMethod.GET), null);
		new PriceService().getPriceList(url, params(HttpMethod.GET), null);
		new OrderService().generatOrder(url, params(HttpMethod.GET), null);
		host.settle();
		// One recorded request per call, all thirteen of them.
		assertEquals(13, host.server.requests.size());
	}

	@Test
	public void paramsAreSignedInSortedOrder() throws Exception {
		// A HashMap gives no order, so the expected text below is the sorted order getParams must
		// produce.
		Map<String, String> map = new HashMap<>();
		map.put("m", "Index");
		map.put("a", "notice1");
		// A null value must be signed and sent as an empty value, as "EquipID=" shows.
		map.put("EquipID", null);
		RequestParams get = SignedParamsBuilder.getParams(map, HttpMethod.GET);
		String signed = "EquipID=&a=notice1&m=Index";
		// BigInteger with %032x restores leading zeros, matching the two digits per byte that
		// SignedParamsBuilder writes.
		String sig = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
				.digest((signed + AppConstants.BUILD_TAG).getBytes(StandardCharsets.UTF_8))));
		assertEquals(signed + "&bd_sig=" + sig, SignedParamsBuilder.lastSignedParams);
		// GET puts the signature and all fields in the query string and leaves the body empty;
		// POST below does the reverse.
		assertTrue(get.getQueryString().contains("bd_sig=" + sig) && get.getBody().isEmpty());
		RequestParams post = SignedParamsBuilder.getParams(map, HttpMethod.POST);
		assertTrue(post.getBody().contains("bd_sig=" + sig) && post.getQueryString().isEmpty());
		// Sending the GET params shows the server receives the same signature.
		new AppInfoService().notice(ApiHelper.getUrl("Index/notice1?"), get, new Reply<DataResponse<String>>());
		host.settle();
		assertEquals(sig, request("Index/notice1").params.get("bd_sig"));
	}

	/**
	 * pairs are name, value, name, value and must have even length; each overwrites the same name
	 * from getParamsMap, e.g. MemberID 104 replaces the session's member id.
	 */
	private RequestParams params(HttpMethod method, String... pairs) {
		Map<String, String> map = SignedParamsBuilder.getParamsMap(host.app);
		for (int i = 0; i < pairs.length; i += 2)
			map.put(pairs[i], pairs[i + 1]);
		return SignedParamsBuilder.getParams(map, method);
	}

	/**
	 * Gives the first recorded request whose path, without base URL or trailing '?', equals path,
	 * or null.
	 */
	private ApiServer.Request request(String path) {
		for (ApiServer.Request request : host.server.requests)
			if (request.path.equals(path))
				return request;
		return null;
	}

	/**
	 * index counts from 0 into the server's members array.
	 */
	private JSONObject member(int index) {
		return host.server.members().getJSONObject(index);
	}
}
