/*
 * Builds a 256-colour palette from packed 3-byte pixels by training 256 nodes that compete for
 * sampled pixels. quantize runs the steps in the order they depend on: learn pulls nodes toward
 * pixels at shrinking rates, unbias drops the fixed-point scaling and tags each node with its
 * position, buildNetworkIndex sorts nodes by channel 1 and fills netIndex, and getColormap emits
 * the palette. The nodes, netIndex and the bias and frequency arrays are shared state across these
 * steps, and searchNetworkIndex relies on the sorted nodes and netIndex to map a colour to a
 * palette index.
 */
package unnamed;

public class ColorQuantizer {
   public static final int ALPHA_SCALE = 262144;
   public static final int NETWORK_SIZE = 256;
   public static final int PRIME_499 = 499;
   public static final int PRIME_491 = 491;
   public static final int PRIME_487 = 487;
   public static final int PRIME_503 = 503;
   public static final int MIN_PICTURE_BYTES = 1509;
   public static final int MAX_NET_VALUE = 255;
   public static final int BIAS_SHIFT = 4;
   public static final int PERCENT = 100;
   public static final int CELL_BITS = 16;
   public static final int BIAS_ONE = 65536;
   public static final int GAMMA_SHIFT = 10;
   public static final int GAMMA = 1024;
   public static final int BETA_SHIFT = 10;
   public static final int FREQ_STEP = 64;
   public static final int BIAS_UNIT = 65536;
   public static final int INITIAL_RADIUS = 32;
   public static final int RADIUS_BIAS_SHIFT = 6;
   public static final int RADIUS_BIAS = 64;
   public static final int INITIAL_RADIUS_SCALED = 2048;
   public static final int RADIUS_DECREASE = 30;
   public static final int FREQ_SHIFT = 10;
   public static final int FIXED_ONE = 1024;
   public static final int CHANNEL_BITS = 8;
   public static final int RAD_BIAS = 256;
   public static final int ALPHA_BIAS_BITS = 18;
   public byte[] pixels;
   public int sampleFactor;
   /**
    * Each node holds four ints: three channels in the order pixels are read (b, g, r), scaled up
    * by BIAS_SHIFT during learning, and after unbias its position before sorting in slot 3.
    */
   public int[][] network; // the network itself
   public int pixelsLength;
   public int[] netIndex = new int[256]; // for network lookup
   /**
    * findClosestNode ages every node's freq into its bias on each call and penalises the plain
    * winner, so nodes that win often lose their advantage.
    */
   public int[] biasx = new int[NETWORK_SIZE]; // bias and freq arrays for learning
   public int[] freq = new int[NETWORK_SIZE];
   /**
    * radPower[m] weights a neighbour m steps from the winner; learn fills it as alpha times a
    * falloff from 256 at the centre toward 0 at rad, and only the first rad entries are valid.
    */
   public int[] radPower = new int[INITIAL_RADIUS]; // precomputed neighbourhood weights
   public int decayFactor; // divisor for the learning rate decay

   public ColorQuantizer(byte[] pixels, int pixelsLength, int sampleFactor) {
      this.pixels = pixels;
      this.pixelsLength = pixelsLength;
      this.sampleFactor = sampleFactor;

      int i;
      int[] k;
      network = new int[NETWORK_SIZE][];

      for (i = 0; i < NETWORK_SIZE; ++i) {
         network[i] = new int[4];
         k = network[i];
         // Nodes start as evenly spaced greys: (i << 12) / 256 is i * 16, so node 0 is 0 and node
         // 255 is 4080, the byte range already scaled by BIAS_SHIFT.
         k[1] = k[2] = (i << 12) / NETWORK_SIZE;
         k[0] = k[1];
         freq[i] = 256;
         biasx[i] = 0;
      }
   }

   /**
    * Returns 768 bytes, three per palette entry, with entry k taken from the node whose slot 3 is
    * k; it needs unbias to have filled slot 3 first.
    */
   public byte[] getColormap() {
      byte[] map = new byte[3 * NETWORK_SIZE];
      int[] index = new int[NETWORK_SIZE];

      int i;
      int d;
      for (i = 0; i < NETWORK_SIZE; ++i) {
         // Inverts the permutation left by sorting: slot 3 is the node's position before
         // buildNetworkIndex, so palette entry k matches the p[3] value that searchNetworkIndex
         // returns.
         index[network[i][3]] = i;
      }

      d = 0;

      for (i = 0; i < NETWORK_SIZE; ++i) {
         int j = index[i];
         map[d++] = (byte) network[j][0];
         map[d++] = (byte) network[j][1];
         map[d++] = (byte) network[j][2];
      }

      return map;
   }

   /**
    * Selection-sorts the nodes by channel 1 ascending, swapping all four slots so slot 3 moves
    * with its colour, and fills netIndex so that netIndex[v] is where a search for channel-1 value
    * v starts.
    */
   public void buildNetworkIndex() {
      int previousCol = 0;
      int i = 0;
      int startpos = 0;

      int j;
      int smallpos;
      int[] q;
      for (j = 0; j < NETWORK_SIZE; ++j) {
         q = network[j];
         smallpos = j; //Index on g
         int smallval = q[1];

         //Find smallest g from j onwards
         for (i = j + 1; i < NETWORK_SIZE; ++i) {
            q = network[i];
            if (q[1] < smallval) {
               smallpos = i;
               smallval = q[1];
            }
         }

         q = network[j];
         int[] p;
         if (j != smallpos) {
            p = network[smallpos];
            int r = p[0]; //swap the smallest entry into position j
            p[0] = q[0];
            q[0] = r;
            r = p[1];
            p[1] = q[1];
            q[1] = r;
            r = p[2];
            p[2] = q[2];
            q[2] = r;
            r = p[3];
            p[3] = q[3];
            q[3] = r;
         }

         if (smallval != previousCol) {
            // Shift binds looser than addition, so this is (startpos + j) / 2, the middle of the
            // run for the value just passed. Example: value 5 at positions 10..13 and value 8 at
            // 14 give netIndex[5] = 12, while netIndex[6] and netIndex[7] become 14.
            netIndex[previousCol] = startpos + j >> 1;
            ++previousCol;

            while (previousCol < smallval) {
               netIndex[previousCol] = j;
               ++previousCol;
            }

            previousCol = smallval;
            startpos = j;
         }
      }

      // The last value present closes its run with 255 as its end, and every larger value starts
      // at the final node.
      netIndex[previousCol] = startpos + MAX_NET_VALUE >> 1;

      int k;
      for (k = previousCol + 1; k < 256; ++k) {
         netIndex[k] = MAX_NET_VALUE;
      }

   }

   /**
    * Trains on about pixelsLength / (3 * sampleFactor) pixels, visited at a fixed stride that
    * wraps around the buffer. Each sample moves the chosen node toward the pixel at alpha/1024 and
    * its neighbours by radPower; every delta samples, about 1% of the run, alpha loses
    * 1/decayFactor and the radius 1/30.
    */
   public void learn() {
      int i;
      // Buffers under MIN_PICTURE_BYTES are sampled in full, ignoring sampleFactor.
      if (pixelsLength < MIN_PICTURE_BYTES) {
         sampleFactor = 1;
      }

      // Example: sampleFactor 10 gives 30 + 9 / 3 = 33, so alpha loses about 3% at each decay
      // step.
      decayFactor = 30 + (sampleFactor - 1) / 3;

      int samplePixels = pixelsLength / (3 * sampleFactor);
      // Fewer than 100 samples make this 0; the loop raises it to 1 before dividing by it, so the
      // rates then decay after every sample.
      int delta = samplePixels / PERCENT; //0 is fine

      int alpha = FIXED_ONE;
      int radius = INITIAL_RADIUS_SCALED;
      int rad = INITIAL_RADIUS;

      for (i = 0; i < rad; ++i) {
         radPower[i] = alpha * ((rad * rad - i * i) * RAD_BIAS / (rad * rad));
      }

      // Stride is 3 bytes times a prime that does not divide pixelsLength, so successive samples
      // land far apart; a 3000-byte buffer is not a multiple of 499 and gets step 1497.
      int step;
      if (pixelsLength < MIN_PICTURE_BYTES) {
         step = 3;
      } else if (pixelsLength % PRIME_499 != 0) {
         step = 3 * PRIME_499;
      } else if (pixelsLength % PRIME_491 != 0) {
         step = 3 * PRIME_491;
      } else if (pixelsLength % PRIME_487 != 0) {
         step = 3 * PRIME_487;
      } else {
         step = 3 * PRIME_503;
      }

      int pix = 0;
      int j;
      for (j = 0; j < samplePixels; ) {
         // Bytes are read unsigned and scaled by BIAS_SHIFT to match the node values; pix + 2 must
         // stay in bounds, so pixelsLength must be a multiple of 3 and no larger than
         // pixels.length.
         int b = (pixels[pix + 0] & 0xff) << BIAS_SHIFT;
         int g = (pixels[pix + 1] & 0xff) << BIAS_SHIFT;
         int r = (pixels[pix + 2] & 0xff) << BIAS_SHIFT;
         i = findClosestNode(b, g, r);
         alterSingle(alpha, i, b, g, r);
         if (rad != 0) {
            alterNeighbour(rad, i, b, g, r);
         }

         pix += step;
         // One subtraction is enough because, whenever samples are taken, no stride exceeds
         // pixelsLength.
         if (pix >= pixelsLength) {
            pix -= pixelsLength;
         }

         ++j;
         if (delta == 0) {
            delta = 1;
         }
         if (j % delta == 0) {
            alpha -= alpha / decayFactor;
            radius -= radius / RADIUS_DECREASE;
            // The radius is kept scaled by 64, so the starting 2048 is 32 nodes; once it falls to
            // 1 or less, neighbours stop being updated.
            rad = radius >> RADIUS_BIAS_SHIFT;
            if (rad <= 1) {
               rad = 0;
            }
            for (i = 0; i < rad; ++i) {
               radPower[i] = (rad * rad - i * i) * RAD_BIAS / (rad * rad) * alpha;
            }
         }
      }

   }

   /**
    * Once this returns, the sorted nodes and netIndex are also ready for searchNetworkIndex.
    */
   public byte[] quantize() {
      learn();
      unbias();
      buildNetworkIndex();
      return getColormap();
   }

   /**
    * Scales each channel back to byte range and records each node's position before sorting in
    * slot 3, which getColormap and searchNetworkIndex use as the palette index.
    */
   public void unbias() {
      for (int i = 0; i < NETWORK_SIZE; ++i) {
         network[i][0] >>= BIAS_SHIFT;
         network[i][1] >>= BIAS_SHIFT;
         network[i][2] >>= BIAS_SHIFT;
         network[i][3] = i;
      }

   }

   /**
    * Pulls nodes up to radius - 1 positions on each side of i toward the pixel by radPower[m] /
    * 262144 for the node m steps away, walking both sides outward together. lo and hi are
    * exclusive bounds clamped to -1 and 256. Example with rad 32 and alpha 1024: radPower[1] is
    * 255 * 1024 = 261120, which moves the adjacent node about 99.6% of the gap.
    */
   public void alterNeighbour(int radius, int i, int b, int g, int r) {
      int lo = i - radius;
      int hi;
      if (lo < -1) {
         lo = -1;
      }

      hi = i + radius;
      if (hi > NETWORK_SIZE) {
         hi = NETWORK_SIZE;
      }

      int j = i + 1;
      int k = i - 1;
      int m = 1;

      while (j < hi || k > lo) {
         int a = radPower[m++];
         int[] p;
         if (j < hi) {
            p = network[j++];

            try {
               p[0] -= a * (p[0] - b) / ALPHA_SCALE;
               p[1] -= a * (p[1] - g) / ALPHA_SCALE;
               p[2] -= a * (p[2] - r) / ALPHA_SCALE;
            } catch (Exception exception) {
            }
         }

         if (k > lo) {
            p = network[k--];

            try {
               p[0] -= a * (p[0] - b) / ALPHA_SCALE;
               p[1] -= a * (p[1] - g) / ALPHA_SCALE;
               p[2] -= a * (p[2] - r) / ALPHA_SCALE;
            } catch (Exception exception) {
            }
         }
      }

   }

   /**
    * Scores each node by the sum of absolute channel differences and returns the one with the
    * lowest score minus biasx >> 12, not the plain nearest one; ties keep the lower index. Every
    * node also ages: freq loses freq >> 10, and that amount times 1024 is added to its bias. The
    * plain nearest node then gains FREQ_STEP of freq and loses BIAS_ONE of bias, which pushes
    * frequent winners back. At the starting freq of 256, freq >> 10 is 0, so this ageing does
    * nothing until a node's freq reaches 1024.
    */
   public int findClosestNode(int b, int g, int r) {
      int bestd = Integer.MAX_VALUE;
      int bestbiasd = bestd;
      int bestpos = -1;
      int bestbiaspos = bestpos;

      int[] n;
      for (int i = 0; i < NETWORK_SIZE; ++i) {
         n = network[i];
         int dist = n[0] - b;
         if (dist < 0) {
            dist = -dist;
         }

         int a_val = n[1] - g;
         if (a_val < 0) {
            a_val = -a_val;
         }

         dist += a_val;
         a_val = n[2] - r;
         if (a_val < 0) {
            a_val = -a_val;
         }

         dist += a_val;
         if (dist < bestd) {
            bestd = dist;
            bestpos = i;
         }

         a_val = dist - (biasx[i] >> 12);
         if (a_val < bestbiasd) {
            bestbiasd = a_val;
            bestbiaspos = i;
         }

         a_val = freq[i] >> BETA_SHIFT;
         freq[i] -= a_val;
         biasx[i] += a_val << GAMMA_SHIFT;
      }

      freq[bestpos] += FREQ_STEP;
      biasx[bestpos] -= BIAS_ONE;
      return bestbiaspos;
   }

   /**
    * Finds the palette index nearest to byte-scale (b, g, r), starting at netIndex[g] and scanning
    * up and down together. A side stops once its channel-1 gap alone reaches the best distance so
    * far, because sorting makes every further node on that side at least that far; the other terms
    * are added only while the partial sum still beats the best. Returns -1 if no node comes within
    * distance 1000.
    */
   public int searchNetworkIndex(int b, int g, int r) {
      int bestd = 1000;
      int best = -1;
      int i = netIndex[g];
      int j = i - 1;

      while (i < NETWORK_SIZE && j >= 0 || // Starts at netIndex[g] and work outwards
              i < NETWORK_SIZE || j >= 0) {
         int dist;
         int[] p;
         if (i < NETWORK_SIZE) {
            p = network[i++];
            dist = p[1] - g; //inx key

            if (dist >= bestd) {
               i = NETWORK_SIZE;
            } else {
               if (dist < 0) {
                  dist = -dist;
               }

               int diff = p[0] - b;
               if (diff < 0) {
                  diff = -diff;
               }

               dist += diff;
               if (dist < bestd) {
                  diff = p[2] - r;
                  if (diff < 0) {
                     diff = -diff;
                  }

                  dist += diff;
                  if (dist < bestd) {
                     bestd = dist;
                     best = p[3];
                  }
               }
            }
         }

         if (j >= 0) {
            p = network[j--]; //Start at netIndex[g] and works outwards
            dist = g - p[1]; //inx key - reverse dif
            if (dist >= bestd) {
               j = -1; //Stop iter
            } else {
               if (dist < 0) {
                  dist = -dist;
               }

               int diff = p[0] - b;
               if (diff < 0) {
                  diff = -diff;
               }

               dist += diff;
               if (dist < bestd) {
                  diff = p[2] - r;
                  if (diff < 0) {
                     diff = -diff;
                  }

                  dist += diff;
                  if (dist < bestd) {
                     bestd = dist;
                     best = p[3];
                  }
               }
            }
         }
      }

      return best;
   }

   /**
    * Moves node i by alpha/1024 of its gap to the pixel in each channel; at the starting alpha of
    * 1024 a node at 800 facing a pixel at 1600 jumps to 1600, and at alpha 512 it stops halfway.
    */
   public void alterSingle(int alpha, int i, int b, int g, int r) {
      int[] n = network[i];
      n[0] -= alpha * (n[0] - b) / FIXED_ONE;
      n[1] -= alpha * (n[1] - g) / FIXED_ONE;
      n[2] -= alpha * (n[2] - r) / FIXED_ONE;
   }
}
