package com.google.android.gms.ads.f;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * Eight void callbacks. a is overloaded, once taking an int code and once taking a RewardItem.
 */
public interface d {

  void V();

  void Z();

  void a(int code);

  void a(RewardItem item);

  void aa();

  void da();

  void j();

  void k();
}
